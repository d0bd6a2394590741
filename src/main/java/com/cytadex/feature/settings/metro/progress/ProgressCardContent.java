/*
 * Composable body of a progress card, laid out as a column. Top to bottom it holds a weight-1
 * spacer, an image, a title and a message, a 16 gap, a box for optional extra content, a weight-3
 * spacer, and then two button boxes, each followed by an 18 gap. The column and each of the three
 * boxes open a node with startReusableNode, set it up, and close it with endNode, so the column's
 * endNode must stay last. Click actions are kept through rememberedValue, so the same wrapper is
 * reused until its callback changes.
 */
package com.cytadex.feature.settings.metro.progress;

import androidx.compose.animation.core.f1_2;
import androidx.compose.foundation.t0_2;
import androidx.compose.material3.k9_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m2_2;
import androidx.compose.runtime.o3_2;
import androidx.compose.runtime.x1_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.j0_2;
import androidx.compose.ui.node.ComposeUiNode;

import app.resources5.DrawableIds;

import theme.AppColors;
import theme.AppTypography;
import app.theme.ContentColors;
import theme.Typographies;

import about.StyledButtonDefaults;
import about.StyledButtonKt;

import checks.ComposeChecks;

import graphics.PainterResources;

import typography.TextStyleSpec;

import textlayout.TextAlignSpec;

import lambdas.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.BoxMeasurePolicies;
import layout.FillModifier;
import layout.LayoutWeights;
import layout.PaddingModifiers;
import layout.SizeModifiers;
import layout.Spacers;

public final class ProgressCardContent implements Function2 {
    public final String buttonText;
    public final String title;
    public final Function2 extraContent;
    public final String secondaryButtonText;
    public final Function0 onButtonClick;
    public final String message;
    public final Function0 onSecondaryClick;

    public ProgressCardContent(String title, String message, Function2 extraContent, String buttonText, Function0 onButtonClick, String secondaryButtonText, Function0 onSecondaryClick) {
        this.title = title;
        this.message = message;
        this.extraContent = extraContent;
        this.buttonText = buttonText;
        this.onButtonClick = onButtonClick;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryClick = onSecondaryClick;
    }

    @Override
    public final Object invoke(Object item, Object index) {
        Composer $composer = (Composer) item;
        int $dirty = (Integer) index;
        // The drawing runs only when this check passes. Otherwise skipToGroupEnd leaves the
        // earlier output in place. Example: $dirty = 2 makes ($dirty & 3) != 2 false.
        if ($composer.p($dirty & 1, ($dirty & 3) != 2)) {
            // Column holding image, title, message, icon box and the two buttons
            var arrangementVertical = androidx.compose.foundation.layout.a_2.e;
            FillModifier scopeInstance = SizeModifiers.fillWholeMaxWidth;
            androidx.compose.foundation.layout.c_2 columnMeasure = androidx.compose.foundation.layout.b_2.a(arrangementVertical, androidx.compose.ui.d_2.a_2.n, $composer, 54);
            int compositeKeyHash = Long.hashCode($composer.l());
            x1_2 compositionLocalMap = $composer.n();
            Modifier columnModifier = ComposedModifierKt.c($composer, scopeInstance);
            Function0 constructor = ComposeUiNode.Companion.b;
            // Nothing below may run without an applier; if invalidApplier ever returns, throw null
            // still stops here with a NullPointerException.
            if ($composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            // A node is created on first insertion and reused on later passes; either way the
            // setters below then apply the measure policy, locals, key hash and modifier.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            m2_2.d($composer, columnMeasure, ComposeUiNode.Companion.f);
            m2_2.d($composer, compositionLocalMap, ComposeUiNode.Companion.e);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
            m2_2.b($composer, compositeKeyHash, setCompositeKeyHash);
            m2_2.c($composer, ComposeUiNode.Companion.h);
            m2_2.d($composer, columnModifier, ComposeUiNode.Companion.d);
            // This weight-1 spacer and the weight-3 spacer after the extra-content box share the
            // column's leftover height 1:3. With 400 free, 100 goes above the image and 300 below
            // the box.
            Spacers.spacer($composer, LayoutWeights.weight(Modifier.Companion, 1f));
            int drawableIds = DrawableIds.img_change_metro;
            t0_2.a(PainterResources.painterResource(drawableIds, 0, $composer), null, null, null, null, 0.0f, null, $composer, 56, 124);
            Modifier wrappedModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1f);
            float horizontalPadding = 16;
            wrappedModifier = PaddingModifiers.padding(wrappedModifier, horizontalPadding, 0f, 2);
            String title = this.title;
            // A null title or message is drawn as an empty string, so its text slot keeps its
            // place in the column.
            if (title == null) {
                title = "";
            }
            o3_2 localTypography = Typographies.localTypography;
            TextStyleSpec textBillingStyle = ((AppTypography) $composer.consume(localTypography)).bodyStyle;
            o3_2 localLso = ContentColors.LocalCytadexColors;
            long listColor = ContentColors.onSurfaceColor((AppColors) $composer.consume(localLso), $composer);
            // Both texts take onSurfaceColor from the LocalCytadexColors local; the title uses
            // bodyStyle and the message uses h4Style.
            k9_2.b(title, wrappedModifier, listColor, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, textBillingStyle, $composer, 48, 0, 0x1fbf8);
            Modifier modifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1f);
            modifier = PaddingModifiers.padding(modifier, horizontalPadding, 0f, 2);
            String finalizeMessage = this.message;
            if (finalizeMessage == null) {
                finalizeMessage = "";
            }
            TextStyleSpec errorDetail3 = ((AppTypography) $composer.consume(localTypography)).h4Style;
            listColor = ContentColors.onSurfaceColor((AppColors) $composer.consume(localLso), $composer);
            k9_2.b(finalizeMessage, modifier, listColor, 0L, 0L, new TextAlignSpec(3), 0L, 0, false, 0, 0, errorDetail3, $composer, 48, 0, 0x1fbf8);
            // horizontalPadding is reused as this gap's height, so changing it moves both the side
            // padding and this spacing.
            Spacers.spacer($composer, SizeModifiers.height(Modifier.Companion, horizontalPadding));

            // Box for the optional extra content
            Modifier boxModifier = SizeModifiers.wrapContentWidth(Modifier.Companion, null, 3);
            float iconSize = 64f;
            // iconSize is passed as both of the first two sizeIn bounds, so width and height share
            // the same 64 limit whether or not extraContent is set.
            Modifier boxModifierSized = SizeModifiers.sizeIn(boxModifier, iconSize, iconSize, 0f, 12);
            j0_2 boxMeasure = BoxMeasurePolicies.boxMeasurePolicy(androidx.compose.ui.d_2.a_2.e, false);
            compositeKeyHash = Long.hashCode($composer.l());
            compositionLocalMap = $composer.n();
            Modifier boxComposing = ComposedModifierKt.c($composer, boxModifierSized);
            if ($composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            m2_2.d($composer, boxMeasure, ComposeUiNode.Companion.f);
            m2_2.d($composer, compositionLocalMap, ComposeUiNode.Companion.e);
            m2_2.b($composer, compositeKeyHash, setCompositeKeyHash);
            m2_2.c($composer, ComposeUiNode.Companion.h);
            m2_2.d($composer, boxComposing, ComposeUiNode.Companion.d);
            Function2 icon = this.extraContent;
            // Each branch opens with its own key passed to M and ends with G, so the group
            // structure matches whether or not extraContent exists.
            if (icon != null) {
                $composer.M(1896710550);
                icon.invoke($composer, 0);
                Unit res = Unit.INSTANCE;
                $composer.G();
            }
            else {
                $composer.M(-1331515093);
                $composer.G();
            }
            // Closes the extra-content box; the column node opened earlier stays open.
            $composer.endNode();
            Spacers.spacer($composer, LayoutWeights.weight(Modifier.Companion, 3f));

            // Box for the primary button
            float buttonMinHeight = StyledButtonDefaults.minHeight;
            // A NaN upper bound leaves the maximum height unspecified. The box still gets at least
            // the styled button minimum height when buttonText is null, so the rows below do not
            // shift.
            Modifier buttonModifier = SizeModifiers.heightIn(Modifier.Companion, buttonMinHeight, Float.NaN);
            androidx.compose.ui.f_2 alignment2 = androidx.compose.ui.d_2.a_2.h;
            j0_2 rowMeasure = BoxMeasurePolicies.boxMeasurePolicy(alignment2, false);
            compositeKeyHash = Long.hashCode($composer.l());
            compositionLocalMap = $composer.n();
            Modifier rowComposing = ComposedModifierKt.c($composer, buttonModifier);
            if ($composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            m2_2.d($composer, rowMeasure, ComposeUiNode.Companion.f);
            m2_2.d($composer, compositionLocalMap, ComposeUiNode.Companion.e);
            m2_2.b($composer, compositeKeyHash, setCompositeKeyHash);
            m2_2.c($composer, ComposeUiNode.Companion.h);
            m2_2.d($composer, rowComposing, ComposeUiNode.Companion.d);
            String buttonText = this.buttonText;
            Object empty = Composer.Companion.getEmpty();
            // A null buttonText emits an empty group under a different key, and the shared G after
            // the branch closes either one.
            if (buttonText != null) {
                $composer.M(2071864241);
                Modifier buttonWrappedModifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1f);
                buttonWrappedModifier = PaddingModifiers.padding(buttonWrappedModifier, 22, 0f, 2);
                Function0 onButtonClick = this.onButtonClick;
                boolean should = $composer.changed(onButtonClick);
                Object clickAction = $composer.rememberedValue();
                // The remembered wrapper is rebuilt on first composition, when nothing is stored
                // and the value equals Composer.Companion.getEmpty(), or when onButtonClick
                // changed. Otherwise the earlier CallbackInvoker is reused.
                if (should || clickAction == empty) {
                    // Kind 0 makes the invoker call onButtonClick only when it is non-null.
                    clickAction = new CallbackInvoker(0, onButtonClick);
                    $composer.updateRememberedValue(clickAction);
                }
                // An outlined button 22 in from each side; its label comes from ButtonLabelContent
                // with the same text.
                StyledButtonKt.StyledOutlinedButton((Function0) clickAction, buttonWrappedModifier, false, null, null, ComposableLambdas.rememberLambda(-471309421, new ButtonLabelContent(buttonText), $composer), $composer, 196656, 28);
            }
            else {
                $composer.M(2063569757);
            }
            $composer.G();
            $composer.endNode();
            // Fixed 18 gap between the primary and secondary button boxes.
            Spacers.spacer($composer, SizeModifiers.height(Modifier.Companion, (float)18));

            // Box for the secondary button
            Modifier secondaryButtonModifier = SizeModifiers.heightIn(Modifier.Companion, buttonMinHeight, Float.NaN);
            rowMeasure = BoxMeasurePolicies.boxMeasurePolicy(alignment2, false);
            compositeKeyHash = Long.hashCode($composer.l());
            compositionLocalMap = $composer.n();
            Modifier rowComposing2 = ComposedModifierKt.c($composer, secondaryButtonModifier);
            if ($composer.getApplier() == null) {
                ComposeChecks.invalidApplier();
                throw null;
            }
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            m2_2.d($composer, rowMeasure, ComposeUiNode.Companion.f);
            m2_2.d($composer, compositionLocalMap, ComposeUiNode.Companion.e);
            m2_2.b($composer, compositeKeyHash, setCompositeKeyHash);
            m2_2.c($composer, ComposeUiNode.Companion.h);
            m2_2.d($composer, rowComposing2, ComposeUiNode.Companion.d);
            String secondaryText = this.secondaryButtonText;
            // This branch follows the same pattern as the primary button. A null
            // secondaryButtonText leaves an empty box of minimum button height.
            if (secondaryText != null) {
                $composer.M(-1170071186);
                Modifier buttonModifier2 = SizeModifiers.fillMaxWidth(Modifier.Companion, 1f);
                buttonModifier2 = PaddingModifiers.padding(buttonModifier2, 22, 0f, 2);
                Function0 onSecondaryClick = this.onSecondaryClick;
                boolean should = $composer.changed(onSecondaryClick);
                Object secondaryAction = $composer.rememberedValue();
                // The same caching rule applies here: the action is rebuilt only on first
                // composition or when onSecondaryClick changed.
                if (should || secondaryAction == empty) {
                    secondaryAction = new f1_2(onSecondaryClick, 23);
                    $composer.updateRememberedValue(secondaryAction);
                }
                // The secondary action is drawn as a StyledChip rather than an outlined button,
                // with its label from ChangeMetroDialogContent.
                StyledButtonKt.StyledChip((Function0) secondaryAction, buttonModifier2, false, null, null, ComposableLambdas.rememberLambda(1177189857, new ChangeMetroDialogContent(secondaryText, 0), $composer), $composer, 196656, 28);
            }
            else {
                $composer.M(-1178782372);
            }
            $composer.G();
            $composer.endNode();
            Spacers.spacer($composer, SizeModifiers.height(Modifier.Companion, (float)18));
            // Closes the column node opened at the start, after the final 18 gap.
            $composer.endNode();
        }
        else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
