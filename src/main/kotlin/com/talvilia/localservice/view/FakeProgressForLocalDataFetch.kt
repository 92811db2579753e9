/*
 * Shows a simulated progress bar while a local data fetch runs, then reports the fetch outcome.
 * FakeProgressForLocalDataFetch owns the progress state. A one-shot coroutine raises it in timed
 * steps to a ceiling just under full, only then calls OfflineDatabaseDataFetcher.checkFetchResult,
 * and picks a callback from the result. FsProgressIndicator holds no state and redraws from the
 * value passed in, so each progress change recomposes the bar and its bubble.
 */
package com.talvilia.localservice.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvilia.business.base.config.mainThemeColor
import com.talvilia.localservice.OfflineDatabaseDataFetcher

import kotlinx.coroutines.delay
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

@Composable
internal fun FakeProgressForLocalDataFetch(
	modifier: Modifier, onSuccess: () -> Unit, onFailure: (() -> Unit)? = {}
) {

	// Kept in remember so the value survives recomposition; it only rises, from 0 to 0.99 and to 1
	// on success.
	var progress by remember {
		mutableStateOf(0f)
	}
	// Keyed on Unit, so the loop runs once per entry into composition rather than on every
	// recomposition.
	LaunchedEffect(Unit) {
		val threshold = 0.99f
		val eps = 0.001f
		// advance the fake progress until it reaches the threshold, then check the real fetch result
		while (true) {
			delay(50)
			// Steps of 0.01 every 50 ms reach 0.99 after about 99 steps, roughly five seconds;
			// coerceAtMost keeps float drift from overshooting.
			if (abs(progress.minus(threshold)) >= eps) progress = (progress + 0.01f).coerceAtMost(threshold)
			// Compares against threshold minus eps because summed float steps may land just below
			// 0.99 instead of exactly on it.
			if (progress >= threshold.minus(eps)) break
		}
		// Checked only after the climb, so even an instant fetch waits the full run.
		if (OfflineDatabaseDataFetcher.checkFetchResult()) {
			progress = 1f
			onSuccess()
		} else {
			// On failure progress stays at 0.99; onFailure may be null, which the safe call skips.
			onFailure?.invoke()
		}
	}

	FsProgressIndicator(
		modifier = modifier, progress = progress
	)
}

/**
 * Draws a 10 dp bar with a percentage bubble above the current position.
 */
@Composable
fun FsProgressIndicator(modifier: Modifier, progress: Float) {
	Column(
		modifier = modifier.fillMaxWidth().wrapContentHeight(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		val textMeasurer = rememberTextMeasurer()

		// The empty Row has no height; drawBehind paints at negative y, above its bounds, so the
		// arrow tip at y 0 touches the bar's top edge.
		Row(modifier = Modifier.fillMaxWidth().drawBehind {
			//draw process tip
			val centerX = progress.times(size.width)
			val tipWidth = 50.dp
			val tipHeight = 30.dp
			val tipPadding = 5.dp
			val arrayWidth = 15.dp

			// Keeps the 50 dp bubble inside the width. At 300 px and density 1, progress 0.1 gives
			// centerX 30 and left 5; 0.05 gives left 0; 0.95 gives left 250.
			val left = when {
				//out of the left
				centerX <= tipWidth.toPx().div(2) -> 0F
				//out of the right
				(size.width - centerX) < (tipWidth.toPx().div(2)) -> size.width - tipWidth.toPx()
				//center
				else -> centerX - tipWidth.toPx().div(2)
			}
			// A 15 dp wide, 7.5 dp tall arrow under a 50 by 30 dp box; near an edge the arrow's
			// outer corner is pinned to 0 or the full width.
			val dropBubblePath = Path().apply {
				//start point
				moveTo(
					when {
						//out of the left
						centerX < arrayWidth.toPx().div(2) -> 0F
						//else
						else -> centerX
					}, 0F
				)
				//start to draw the arrow left
				lineTo(
					when {
						//out of the left
						centerX < arrayWidth.toPx().div(2) -> 0F
						//else
						else -> centerX - arrayWidth.toPx().div(2)
					}, -arrayWidth.toPx().div(2)
				)
				//draw left
				lineTo(left, -arrayWidth.toPx().div(2))
				//draw top left
				lineTo(left, -(arrayWidth.toPx().div(2) + tipHeight.toPx()))
				//draw top right
				lineTo(left + tipWidth.toPx(), -(arrayWidth.toPx().div(2) + tipHeight.toPx()))
				//draw right
				lineTo(left + tipWidth.toPx(), -arrayWidth.toPx().div(2))
				//draw arrow right
				lineTo(
					when {
						//inside the right edge
						centerX < size.width - arrayWidth.toPx().div(2) -> centerX + arrayWidth.toPx().div(2)
						//else
						else -> size.width
					}, -arrayWidth.toPx().div(2)
				)
				//close
				close()
			}
			//draw drop back ground
			drawPath(
				path = dropBubblePath, color = Color.White
			)

			//draw text of progress
			val tipText = buildString { append("${(progress * 100f * 100f).roundToInt() / 100f}%") }

			// tipText keeps two decimals: 0.123456 gives 1234.56, rounded to 1235, shown as
			// 12.35%.
			val textDimensions = textMeasurer.measure(text = tipText, style = TextStyle(fontSize = 12.sp, textAlign = TextAlign.Center))
			// Centres text in the bubble; in the middle case centerX equals left plus half the
			// bubble width.
			val textLeft = when {
				centerX <= tipWidth.toPx().div(2) -> (tipWidth.toPx() - textDimensions.size.width).div(2)
				(size.width - centerX) < (tipWidth.toPx().div(2)) -> left + (tipWidth.toPx() - textDimensions.size.width).div(2)
				else -> centerX - textDimensions.size.width.toFloat().div(2)
			}
			// Places the text's middle at the box's middle, half the arrow height plus half the
			// box height above the bar.
			drawText(
				textMeasurer = textMeasurer,
				text = tipText,
				style = TextStyle(color = mainThemeColor, fontSize = 12.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
				topLeft = Offset(x = textLeft, y = -(arrayWidth.toPx().div(2) + tipHeight.toPx().div(2)) - textDimensions.size.height.div(2))
			)
		}, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
		) {}
		// Surface clips the indicator to rounded corners and matches its track colour.
		Surface(
			modifier = Modifier.fillMaxWidth().height(10.dp), shape = RoundedCornerShape(5.dp), color = Color(0x33000000)
		) {
			LinearProgressIndicator(
				progress = { progress },
				modifier = Modifier.fillMaxWidth().height(10.dp),
				color = Color.White,
				trackColor = Color(0x33000000),
				strokeCap = StrokeCap.Round,
			)
		}
	}

}
