/*
 * One Function3 holds several unrelated composable bodies plus a semaphore release, choosing one
 * by the int stored at construction and casting the stored object to the type that body needs.
 * Cases 1 to 8 share a pattern: a changed-flags int from the third argument, possibly widened with
 * a bit for the scope argument, decides through composer.p whether content is emitted, and
 * composer.E() runs otherwise. Case 0 instead returns a Modifier built from text style, density,
 * font resolver and layout direction, storing intermediate values in the composer and keeping a
 * j2_2 holder in step with them. Case 7 emits three nested layout nodes for the flex-time banner,
 * with one highlighted span in its message.
 */
package androidx.compose.foundation.text;

import app.ui.tags.ActionButton;
import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n3_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;
import com.cytadex.data.gtfs.metroareas.MetroArea;
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementScreenKt;
import com.cytadex.feature.settings.about.acknowledgement.AcknowledgementUiState;
import com.cytadex.feature.tripplan.R;
import com.cytadex.feature.tripplan.history.TripPlanHistoryComposables;
import com.cytadex.feature.tripplan.model.TripPlanResultItem;
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesText;
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanMiscKt;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;
import menu.MenuListItemScope;
import app.compose.widgets.SectionBase;
import app.styledtext.IconStyledText;
import app.styledtext.TextResource;
import theme.AppColors;
import theme.AppTypography;
import theme.AppTypographyLocals;
import app.theme.ContentColors;
import ui.Images;
import ui.TextResources;

/**
 * Several composable lambdas in one class; {@link #a} selects the body and {@link #b} is its captured value.
 */
public final class k2_2 implements Function3 {
    /**
     * Selector for the switch in invoke: 0 to 8 pick a body, and any other value reaches the
     * default branch.
     */
    public final int a;
    /**
     * Captured value; each case casts it to its own type, so a value that does not match the
     * selector fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object b;

    public k2_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    /**
     * Arguments are used by position: obj2 is the Composer in cases 0 to 8, obj3 is the Integer
     * flags in cases 1 to 8, and obj is read only where a case needs a scope or padding; case 0
     * ignores obj and obj3, and the default case ignores all three.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every value read back from composer.x() is compared by identity with this; a match
        // forces the value to be built and passed to composer.q even when no input reports a
        // change.
        Object empty = Composer.Companion.a;
        Modifier.Companion modifierCompanion = Modifier.Companion.a;
        switch (this.a) {
            case 0: {
                c3.z_2 textStyle = (c3.z_2) this.b;
                Composer composer = (Composer) obj2;
                // This case has a single return, and composer.G() runs just before it, after this
                // call on every path.
                composer.M(1582736677);
                n3.d_2 density = (n3.d_2) composer.N(CompositionLocalsKt.h);
                g3.f_2.a_2 resolver = (g3.f_2.a_2) composer.N(CompositionLocalsKt.k);
                LayoutDirection layoutDirection = (LayoutDirection) composer.N(CompositionLocalsKt.n);
                // The non-short-circuit | makes both composer.L and composer.d run on every pass
                // even when the first already returns true; the direction is checked by its
                // ordinal.
                boolean styleChanged = composer.L(textStyle) | composer.d(layoutDirection.ordinal());
                Object x = composer.x();
                // resolvedStyle is rebuilt from the raw style and direction only when either check
                // returns true or nothing was stored yet.
                if (styleChanged || x == empty) {
                    x = c3.a0_2.a(textStyle, layoutDirection);
                    composer.q(x);
                }
                c3.z_2 resolvedStyle = (c3.z_2) x;
                boolean resolverChanged = composer.L(resolver) | composer.L(resolvedStyle);
                Object x2 = composer.x();
                if (resolverChanged || x2 == empty) {
                    androidx.compose.ui.text.n_2 spanStyle = resolvedStyle.a;
                    g3.f_2 fontFamily = spanStyle.f;
                    g3.n_2 fontWeight = spanStyle.c;
                    g3.l_2 fontStyle = spanStyle.d;
                    g3.m_2 fontSynthesis = spanStyle.e;
                    // Null span fields fall back to fixed values: a missing weight uses g3.n_2.c,
                    // a missing style passes 0 and a missing synthesis passes 65535, so a style
                    // that sets only a family resolves with (family, g3.n_2.c, 0, 65535).
                    x2 = resolver.a(fontFamily, fontWeight == null ? g3.n_2.c : fontWeight,
                            fontStyle != null ? fontStyle.a : 0, fontSynthesis != null ? fontSynthesis.a : 65535);
                    composer.q(x2);
                }
                n3_2 fontState = (n3_2) x2;
                Object x3 = composer.x();
                // On the first pass the holder is seeded from the unresolved textStyle and f is
                // computed from it; the check below compares against resolvedStyle, so when the
                // two are not equal the holder is refreshed in the same pass.
                if (x3 == empty) {
                    Object fontValue = fontState.getValue();
                    j2_2 layoutInputs = new j2_2();
                    x3 = layoutInputs;
                    layoutInputs.a = layoutDirection;
                    layoutInputs.b = density;
                    layoutInputs.c = resolver;
                    layoutInputs.d = textStyle;
                    layoutInputs.e = fontValue;
                    layoutInputs.f = y1_2.b(textStyle, density, resolver);
                    composer.q(x3);
                }
                j2_2 layoutInputs = (j2_2) x3;
                // The font value is read on every pass, so a change in fontState alone is enough
                // to refresh the holder.
                Object fontValue = fontState.getValue();
                // Any one difference among the five inputs overwrites all five and recomputes f
                // through y1_2.b; direction is compared by reference, the rest with
                // Intrinsics.areEqual, which treats two nulls as equal.
                if (layoutDirection != layoutInputs.a || !Intrinsics.areEqual(density, layoutInputs.b)
                        || !Intrinsics.areEqual(resolver, layoutInputs.c)
                        || !Intrinsics.areEqual(resolvedStyle, layoutInputs.d)
                        || !Intrinsics.areEqual(fontValue, layoutInputs.e)) {
                    layoutInputs.a = layoutDirection;
                    layoutInputs.b = density;
                    layoutInputs.c = resolver;
                    layoutInputs.d = resolvedStyle;
                    layoutInputs.e = fontValue;
                    layoutInputs.f = y1_2.b(resolvedStyle, density, resolver);
                }
                // The holder is changed in place rather than replaced, and the gestures.k_2 object
                // is rebuilt only when composer.z returns true or nothing was stored.
                boolean inputsChanged = composer.z(layoutInputs);
                Object x4 = composer.x();
                if (inputsChanged || x4 == empty) {
                    x4 = new androidx.compose.foundation.gestures.k_2(layoutInputs, 1);
                    composer.q(x4);
                }
                // This Modifier is the case's result, unlike the other cases, which return Unit.
                Modifier modifier = androidx.compose.ui.layout.a0_2.a(modifierCompanion, (Function3) x4);
                composer.G();
                return modifier;
            }
            case 1: {
                AcknowledgementUiState uiState = (AcknowledgementUiState) this.b;
                s1.d1_2 innerPadding = (s1.d1_2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // When the two bits under mask 6 are both clear, the padding's state is filled in
                // here: 4 if composer.L returns true, else 2, so flags of 0 become 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer.L(innerPadding) ? 4 : 2;
                }
                // The second argument is false only when the bits under 0x13 equal 18: flags 18 (2
                // and 16) give false and lead to E(), while flags 20 (4 and 16) mask to 16 and
                // give true.
                if (composer.p(changed & 1, (changed & 0x13) != 18)) {
                    // Shifting by three and masking with 0x70 moves the padding bits into the
                    // callee's second slot: 4 becomes 32 and 2 becomes 16.
                    AcknowledgementScreenKt.AcknowledgementContent(uiState, innerPadding, composer, changed << 3 & 0x70);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Pair pair = (Pair) this.b;
                MenuListItemScope scope = (SectionBase) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    // With bit 8 clear the scope is checked through composer.L, otherwise through
                    // composer.z; either way 4 or 2 is ORed in.
                    changed |= ((changed & 8) == 0 ? composer.L(scope) : composer.z(scope)) ? 4 : 2;
                }
                if (composer.p(changed & 1, (changed & 0x13) != 18)) {
                    // The pair's second element must be a MetroArea, or the cast throws
                    // ClassCastException.
                    String name = ((MetroArea) pair.getSecond()).name;
                    SectionBase instance = SectionBase.INSTANCE;
                    // changed << 15 & 0x70000 carries the scope bits into the receiver slot, so
                    // flags of 4 become 0x20000.
                    scope.Text(name, null, 0L, 0, null, composer, changed << 15 & 0x70000, 30);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function1 function = (Function1) this.b;
                ActionButton actionButton = (ActionButton) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.L(actionButton) : composer.z(actionButton)) ? 4 : 2;
                }
                if (composer.p(changed & 1, (changed & 0x13) != 18)) {
                    boolean functionChanged = composer.L(function);
                    Object x = composer.x();
                    // The click lambda is rebuilt only when composer.L(function) returns true or
                    // nothing was stored; otherwise the stored one is reused.
                    if (functionChanged || x == empty) {
                        x = new androidx.compose.foundation.w1_2(function, 21);
                        composer.q(x);
                    }
                    Function0 onClick = (Function0) x;
                    ActionButton instance = ActionButton.INSTANCE;
                    // 0xc00 is fixed, and 0xe000 & changed << 12 lifts the receiver bits, so flags
                    // of 4 give 0x4000 and 0x4c00 in total.
                    actionButton.IconButton(onClick, null, null, TripPlanHistoryComposables.buttonContent, composer,
                            0xc00 | 0xe000 & changed << 12, 6);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                TripPlanWalkingPrefs tripPlanWalkingPrefs = (TripPlanWalkingPrefs) this.b;
                MenuListItemScope scope = (SectionBase) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.L(scope) : composer.z(scope)) ? 4 : 2;
                }
                if (composer.p(changed & 1, (changed & 0x13) != 18)) {
                    // The subtitle is produced from the walking prefs through the composer on each
                    // pass that emits, then shown with the same shifted flags as case 2.
                    String walkOptionsSubtitle = TripPlanPreferencesText.walkOptionsSubtitle(tripPlanWalkingPrefs, composer);
                    SectionBase instance = SectionBase.INSTANCE;
                    scope.Text(walkOptionsSubtitle, null, 0L, 0, null, composer, changed << 15 & 0x70000, 30);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TextResource textResource = (TextResource) this.b;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // With no scope argument the check uses mask 0x11 against 16: flags 16 lead to
                // E(), while flags 17 emit the text.
                if (composer.p(changed & 1, (changed & 0x11) != 16)) {
                    k9_2.b(TextResources.resolve(textResource, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 262142);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function3 content = (Function3) this.b;
                s1.l1_2 scope = (s1.l1_2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    // Same scope check as case 1, filling in 4 or 2 when the bits under mask 6 are
                    // clear.
                    changed |= composer.L(scope) ? 4 : 2;
                }
                if (composer.p(changed & 1, (changed & 0x13) != 18)) {
                    // content and scope are captured together in one lazy.layout.j1_2 built with
                    // selector 4, which is passed through j2.p_2.b and used with the theme's
                    // itemTextStyle.
                    k9_2.a(((AppTypography) composer.N(AppTypographyLocals.localTypography)).itemTextStyle,
                            j2.p_2.b(1866087494, new androidx.compose.foundation.lazy.layout.j1_2(4, content, scope),
                                    composer), composer, 48);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                TripPlanResultItem.FlexTimeBannerResultItem flexTimeBannerResultItem =
                        (TripPlanResultItem.FlexTimeBannerResultItem) this.b;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.p(changed & 1, (changed & 0x11) != 16)) {
                    // Row: clock icon, texts column, trailing element
                    Modifier fillWidth = s1.o1_2.c(modifierCompanion, 1.0F);
                    // 12 is passed for three of the four values given to s1.b1_2.i, with 4 as the
                    // second.
                    float padding = 12;
                    Modifier rowModifier = s1.b1_2.i(fillWidth, padding, 4, padding, padding);
                    androidx.compose.foundation.layout.k_2 rowPolicy = androidx.compose.foundation.layout.j_2.a(
                            androidx.compose.foundation.layout.a_2.a, androidx.compose.ui.d_2.a_2.j, composer, 0);
                    // The key hash and locals are read before the node is started; the column and
                    // box below repeat this read-then-start order with their own values.
                    int rowKeyHash = Long.hashCode(composer.l());
                    androidx.compose.runtime.x1_2 rowLocals = composer.n();
                    Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
                    // If composer.j() returns null, li.b_2.r() runs and, should it return, throw
                    // null raises a NullPointerException, so the case never continues past here
                    // without it.
                    if (composer.j() == null) {
                        li.b_2.r();
                        throw null;
                    }
                    composer.C();
                    // composer.f() chooses between composer.D, which receives the node
                    // constructor, and composer.o(); the setters below run after either branch.
                    if (composer.f()) {
                        composer.D(constructor);
                    } else {
                        composer.o();
                    }
                    // Setters run in a fixed order: measure policy, locals, key hash, apply step,
                    // then materialized modifier; the column and box use the same order.
                    Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.f;
                    androidx.compose.runtime.m2_2.d(composer, rowPolicy, setMeasurePolicy);
                    Function2<ComposeUiNode, androidx.compose.runtime.a0_2, Unit> setLocals = ComposeUiNode.Companion.e;
                    androidx.compose.runtime.m2_2.d(composer, rowLocals, setLocals);
                    Integer rowKey = rowKeyHash;
                    Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.g;
                    androidx.compose.runtime.m2_2.b(composer, rowKey, setKeyHash);
                    Function1<ComposeUiNode, Unit> applyNode = ComposeUiNode.Companion.h;
                    androidx.compose.runtime.m2_2.c(composer, applyNode);
                    Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.d;
                    androidx.compose.runtime.m2_2.d(composer, rowMaterialized, setModifier);
                    if (!(1.0F > 0.0)) {
                        t1.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The column's materialized modifier comes from this weight alone, built from
                    // 1.0 and true.
                    s1.n0_2 weight = new s1.n0_2(1.0F, true);
                    androidx.compose.foundation.layout.c_2 columnPolicy = androidx.compose.foundation.layout.b_2.a(
                            androidx.compose.foundation.layout.a_2.c, androidx.compose.ui.d_2.a_2.m, composer, 0);
                    int columnKeyHash = Long.hashCode(composer.l());
                    androidx.compose.runtime.x1_2 columnLocals = composer.n();
                    Modifier columnMaterialized = ComposedModifierKt.c(composer, weight);
                    if (composer.j() == null) {
                        li.b_2.r();
                        throw null;
                    }
                    composer.C();
                    if (composer.f()) {
                        composer.D(constructor);
                    } else {
                        composer.o();
                    }
                    androidx.compose.runtime.m2_2.d(composer, columnPolicy, setMeasurePolicy);
                    androidx.compose.runtime.m2_2.d(composer, columnLocals, setLocals);
                    androidx.compose.runtime.m2_2.b(composer, columnKeyHash, setKeyHash);
                    androidx.compose.runtime.m2_2.c(composer, applyNode);
                    androidx.compose.runtime.m2_2.d(composer, columnMaterialized, setModifier);
                    Modifier boxModifier = s1.b1_2.h(modifierCompanion, 0.0F, 10, 1);
                    MeasurePolicy boxPolicy = s1.d_2.d(androidx.compose.ui.d_2.a_2.a, false);
                    int boxKeyHash = Long.hashCode(composer.l());
                    androidx.compose.runtime.x1_2 boxLocals = composer.n();
                    Modifier boxMaterialized = ComposedModifierKt.c(composer, boxModifier);
                    if (composer.j() == null) {
                        li.b_2.r();
                        throw null;
                    }
                    composer.C();
                    if (composer.f()) {
                        composer.D(constructor);
                    } else {
                        composer.o();
                    }
                    androidx.compose.runtime.m2_2.d(composer, boxPolicy, setMeasurePolicy);
                    androidx.compose.runtime.m2_2.d(composer, boxLocals, setLocals);
                    androidx.compose.runtime.m2_2.b(composer, boxKeyHash, setKeyHash);
                    androidx.compose.runtime.m2_2.c(composer, applyNode);
                    androidx.compose.runtime.m2_2.d(composer, boxMaterialized, setModifier);
                    // The clock painter is loaded from its drawable resource, and its tint is
                    // taken from the current AppColors through ContentColors.iconTint.
                    Painter painter = b3.b_2.a(R.drawable.ic_clock_solid_24, 0, composer);
                    o3_2 localColors = ContentColors.localColors;
                    x3_2.a(painter, null, null, ContentColors.iconTint((AppColors) composer.N(localColors), composer),
                            composer, 56, 4);
                    // First of three r() calls: the title and message follow it, a second r()
                    // follows the message, and a third ends the case after the trailing icon.
                    composer.r();
                    TripPlanMiscKt.Title(b3.d_2.b(composer, R.string.flex_time_banner_title), null,
                            ContentColors.titleColor((AppColors) composer.N(localColors), composer), composer, 0, 2);
                    // Estimated save time is format argument 0 and suggested time is argument 1 of
                    // the banner message.
                    Object[] formatArgs = new Object[2];
                    String saveTimeText = flexTimeBannerResultItem.estimatedSaveTimeText;
                    formatArgs[0] = saveTimeText;
                    formatArgs[1] = flexTimeBannerResultItem.suggestedTimeText;
                    String message = b3.d_2.a(R.string.flex_time_banner_message, formatArgs, composer);
                    // highlightStart comes from StringsKt.K over the formatted message and
                    // saveTimeText, and highlightEnd adds that text's length, so a start of 10
                    // with a 5-character text gives the range 10 to 15.
                    int highlightStart = StringsKt.K(message, saveTimeText, 0, false, 6);
                    int highlightEnd = saveTimeText.length() + highlightStart;
                    // Paired with the composer.G() call once the annotated string is built.
                    composer.M(2007512972);
                    StringBuilder builder = new StringBuilder(16);
                    new ArrayList<>();
                    // spanRanges receives exactly one entry, the highlight, before it is turned
                    // into ranges.
                    ArrayList spanRanges = new ArrayList<>();
                    new ArrayList<>();
                    builder.append(message);
                    // The highlight style is built by c3.z_2.a from bannerTextStyle and the
                    // emphasis color, and only its a field is kept for the span.
                    androidx.compose.ui.text.n_2 highlightStyle = c3.z_2.a(
                            ((AppTypography) composer.N(AppTypographyLocals.localTypography)).bannerTextStyle,
                            ((AppColors) composer.N(localColors)).emphasis,
                            0L, null, null, 0L, 0L, null, null, 16777214).a;
                    spanRanges.add(new androidx.compose.ui.text.b_2.b_3.a_2(highlightStart, highlightEnd, 8, highlightStyle));
                    String text = builder.toString();
                    int size = spanRanges.size();
                    ArrayList ranges = new ArrayList<>(size);
                    int count = spanRanges.size();
                    // Each range is finished with builder.length(), which equals message.length()
                    // because message is the only text appended; a 40-character message gives
                    // a(40).
                    for (int index = 0; index < count; index++) {
                        ranges.add(((androidx.compose.ui.text.b_2.b_3.a_2) spanRanges.get(index)).a(builder.length()));
                    }
                    androidx.compose.ui.text.b_2 annotatedMessage = new androidx.compose.ui.text.b_2(text, ranges);
                    composer.G();
                    TripPlanMiscKt.AnnotatedText(annotatedMessage, null, null, composer, 0, 6);
                    composer.r();
                    // Emitted after the column ends, so it sits between the message column and the
                    // trailing icon, built with s1.o1_2.m and the value 8.
                    s1.q1_2.a(composer, s1.o1_2.m(modifierCompanion, 8));
                    androidx.compose.ui.f_2.b_2 verticalAlignment = androidx.compose.ui.d_2.a_2.l;
                    // TripPlanIcon receives an s1.a2_2 built from the vertical alignment l.
                    TripPlanMiscKt.TripPlanIcon(new s1.a2_2(verticalAlignment), composer, 0);
                    composer.r();
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                IconStyledText iconStyledText = (IconStyledText) this.b;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.p(changed & 1, (changed & 0x11) != 16)) {
                    // Only the icon of iconStyledText is passed on; its other fields are not read
                    // here.
                    Images.Image(iconStyledText.icon, null, null, null, null, composer, 8, 30);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            // Any selector other than 0 to 8 lands here; all arguments are ignored, and each
            // invocation calls release() once on the stored semaphore.
            default: {
                SemaphoreAndMutexImpl semaphoreAndMutexImpl = (SemaphoreAndMutexImpl) this.b;
                semaphoreAndMutexImpl.release();
                return Unit.INSTANCE;
            }
        }
    }
}
