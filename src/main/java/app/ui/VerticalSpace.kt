package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.spacing.VerticalSpacer

/** A vertical gap of [height] dp between the items of a column. */
@Composable
fun VerticalSpace(height: Int) = VerticalSpacer(height.dp)
