package com.talvilia.business.base.config

import androidx.compose.ui.graphics.Color

/** The app's body text colour: dark grey, readable on white. */
val mainTextColor = Color(0xFF333333)

/** The app's theme colour: a blue that carries white text and reads on white. */
val mainThemeColor = Color(0xFF1E6FD9)
