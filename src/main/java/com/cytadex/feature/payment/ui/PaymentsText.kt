package com.cytadex.feature.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text of the string resource this id names. */
@Composable
fun Int.resolveString(): String = stringResource(this)

/** Extra-small text of medium weight, one line high. */
val TextStyleExtraSmallMedium1Line = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 16.sp)
