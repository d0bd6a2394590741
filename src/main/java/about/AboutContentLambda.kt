/*
 * Builds the body of the About screen as a composable lambda that receives the inner padding from
 * its caller. A column of full-width clickable rows turns each tap into an AboutEvent passed to
 * onClickButton, so the caller decides what each row opens. The state decides whether the
 * acknowledgements row appears and supplies the version text shown in the footer.
 */
package about

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytadex.feature.settings.about.AboutEvent
import com.cytadex.feature.settings.about.AboutAndContactUiState
import com.cytadex.feature.settings.about.AboutScreenComposables
import app.ui.tags.Divider
import strings.R
import app.theme.LocalCytadexTypography
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import androidx.compose.material3.ListItem

/**
 * Returns a lambda instead of composing directly. innerPadding is applied to the whole column, so
 * every row and the footer stay inside it. state is read each time the lambda composes.
 */
internal fun aboutContent(
    onClickButton: (AboutEvent) -> Unit,
    state: AboutAndContactUiState,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Column(
        modifier = Modifier.padding(innerPadding)
    ) {
        // The whole full-width row is the tap target and emits TermsOfUseClicked.
        ListItem(
            modifier = Modifier.fillMaxWidth().clickable { onClickButton(AboutEvent.TermsOfUseClicked) },
            headlineContent = AboutScreenComposables.aboutTitleContent,
        )
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
        ListItem(
            modifier = Modifier.fillMaxWidth().clickable { onClickButton(AboutEvent.PrivacyPolicyClicked) },
            headlineContent = AboutScreenComposables.versionSectionContent,
        )
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
        // When hasAcknowledgements is false, the row and the divider after it are both skipped.
        // This keeps one divider below each row that is shown.
        if (state.hasAcknowledgements) {
            ListItem(
                modifier = Modifier.fillMaxWidth().clickable { onClickButton(AboutEvent.AcknowledgementsClicked) },
                headlineContent = AboutScreenComposables.footerContent,
            )
            Divider(modifier = Modifier.padding(horizontal = 16.dp))
        }
        // The weighted spacer takes the height left over in the column. It pushes the last divider
        // and the two footer lines to the bottom.
        Spacer(modifier = Modifier.weight(1f, fill = true))
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
        Text(
            text = stringResource(R.string.about_cytadex_inc),
            modifier = Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 8.dp),
            color = LocalCytadexColors.current.onSurfaceColor,
            textAlign = TextAlign.Center,
            style = LocalCytadexTypography.current.bodyStyle,
        )
        // versionName is shown as given, centred under the company line with matching colour and
        // style.
        Text(
            text = state.versionName,
            modifier = Modifier.fillMaxWidth().padding(bottom = 18.dp),
            color = LocalCytadexColors.current.onSurfaceColor,
            textAlign = TextAlign.Center,
            style = LocalCytadexTypography.current.bodyStyle,
        )
    }
}
