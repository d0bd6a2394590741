package com.cytadex.feature.tripplan.history

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytadex.feature.tripplan.R
import design.ButtonContentParams
import s1.l1_2

// Content of the positive button: the "OK" label.
val PositiveButtonContent: @Composable l1_2.(ButtonContentParams) -> Unit = {
    Text(text = stringResource(R.string.action_ok))
}

// Content of the icon button: a forward arrow without a content description.
val ArrowRightIconButtonContent: @Composable l1_2.(ButtonContentParams) -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowRight, contentDescription = null)
}
