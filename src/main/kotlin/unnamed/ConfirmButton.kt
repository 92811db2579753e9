/*
 * Wraps a Material Button so callers set only the label, font size, modifier, corner radius and
 * click action. The colours are fixed: white on the shared theme colour.
 */
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.talvilia.business.base.config.mainThemeColor

/** The app's confirm button: white text on the theme colour. */
@Composable
fun ConfirmButton(text: String, fontSize: TextUnit, modifier: Modifier, cornerRadius: Dp, onClick: () -> Unit) {
    // All four corners get the same cornerRadius. The white contentColor also becomes the colour
    // of the label inside.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(backgroundColor = mainThemeColor, contentColor = Color.White)
    ) {
        // No colour is passed here, so the label takes the button's content colour.
        Text(text, fontSize = fontSize)
    }
}
