/*
 * Draws a page header: a rounded title pill, optionally inside a back button, with optional
 * search, help and context-menu buttons on the right. PageTitle picks the layout. If there are no
 * right-side actions, it draws only the left part, which gets the caller's modifier. Otherwise a
 * Row pushes the action buttons to the right edge. LeftPageTitlePart wraps the pill from
 * PageTitleBox in a back Button when a back handler is given. PageTitleText falls back to the
 * application's default title when the text is null.
 */
package by.calrimex.titan.kassa.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.extensions.withSound
import by.calrimex.titan.kassa.ui.theme.TitanIconPack
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Back
import by.calrimex.titan.kassa.ui.theme.titaniconpack.Catalog

@Composable
fun PageTitle(
    modifier: Modifier = Modifier,
    image: ImageVector? = null,
    title: String? = null,

    onClickBack: (() -> Unit)? = null,

    helpContent: (@Composable ColumnScope.() -> Unit)? = null,

    onClickSearch: (() -> Unit)? = null,
    searchImage: ImageVector? = null,

    contextMenuItems: List<ContextMenuAction> = listOf(),

    ) {
    // The caller's modifier goes straight to the left part here, with no Row around it.
    if (helpContent == null && onClickSearch == null && contextMenuItems.isEmpty()) {
        LeftPageTitlePart(modifier, image, title, onClickBack)
    } else {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            // Plain Modifier is used because the caller's modifier is already on the Row.
            LeftPageTitlePart(Modifier, image, title, onClickBack)
            // The weight takes up all spare width, so the buttons that follow sit at the right
            // edge.
            Spacer(Modifier.size(1.dp).weight(1f))
            if (onClickSearch != null) {
                // The Catalog icon is shown when searchImage is null.
                ClickyBox(modifier = Modifier.size(32.dp), onClick = onClickSearch) {
                    Image(
                        searchImage ?: TitanIconPack.Catalog,
                        contentDescription = null,
                        modifier = Modifier.size(32.dp),
                    )
                }
            }
            if (helpContent != null) {
                // The 16dp gap is added only when a button comes before this one, so gaps appear
                // only between buttons.
                if (onClickSearch != null) Spacer(Modifier.size(16.dp))
                // The click lambda is remembered per helpContent instance. Clicking passes that
                // content to the application model's showHelpDialog.
                ClickyBox(
                    modifier = Modifier.size(32.dp),
                    onClick = remember(helpContent) {
                        {
                            TitanApplication.instance.applicationModel.showHelpDialog(helpContent)
                        }
                    },
                    content = PageTitleSingletons.PageTitleIcons.helpIcon,
                )
            }
            if (contextMenuItems.isNotEmpty()) {
                if (helpContent != null || onClickSearch != null) Spacer(Modifier.size(16.dp))
                // The open/closed state lives in this composable and starts closed.
                var isContextMenuVisible by remember { mutableStateOf(false) }
                ClickyBox(
                    modifier = Modifier.size(32.dp),
                    onClick = remember { { isContextMenuVisible = !isContextMenuVisible } },
                ) {
                    Text(
                        text = "•••",
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.secondary,
                    )
                    // Placing the menu inside the ClickyBox anchors it to the dots button.
                    DropdownMenu(
                        expanded = isContextMenuVisible,
                        onDismissRequest = remember { { isContextMenuVisible = false } },
                        containerColor = MaterialTheme.colorScheme.secondary
                    ) {
                        // Each item first runs its action and then closes the menu. The lambda is
                        // remembered per action object.
                        contextMenuItems.forEach { action ->
                            val onClick = remember(action) {
                                {
                                    action.onClick()
                                    isContextMenuVisible = false
                                }
                            }
                            DropdownMenuItem(
                                text = { PageTitleText(text = action.title) },
                                onClick = onClick
                            )
                        }
                    }
                }
            }
        }
    }
    // This spacer follows both branches, so every header is followed by 36dp of space in the
    // parent layout.
    Spacer(Modifier.size(36.dp))
}

@Composable
fun LeftPageTitlePart(
    modifier: Modifier = Modifier, image: ImageVector? = null, title: String? = null,

    onClickBack: (() -> Unit)? = null,
    ) {
    // With no back handler, only the title pill is drawn and nothing is clickable.
    if (onClickBack == null) {
        PageTitleBox(modifier, image, title)
    } else {
        val context = LocalContext.current
        // The back callback is wrapped by withSound using the current context before it reaches
        // the Button. The zero content padding lets the button hug the arrow and pill.
        Button(
            onClick = onClickBack.withSound(context),
            modifier = modifier.padding(0.dp),
            colors = ButtonDefaults.buttonColors(
                MaterialTheme.colorScheme.primary,
            ),
            contentPadding = PaddingValues(0.dp),
        ) {
            Image(
                TitanIconPack.Back,
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
            )
            Spacer(Modifier.size(8.dp))
            // The pill gets plain Modifier because the caller's modifier is on the Button.
            PageTitleBox(Modifier, image, title)
        }
    }
}

@Composable
fun PageTitleBox(
    modifier: Modifier = Modifier, image: ImageVector? = null, title: String? = null
) {
    // A 16dp corner radius on a 32dp height makes both ends fully rounded.
    Box(
        modifier = modifier
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.secondary)
            .padding(horizontal = 16.dp, vertical = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (image != null) {
                // The icon uses the onSecondary tint so it matches the text on the secondary
                // background.
                Image(image, contentDescription = null, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onSecondary))
                Spacer(Modifier.size(8.dp))
            }
            PageTitleText(text = title)
        }
    }
}

@Composable
fun PageTitleText(
    modifier: Modifier = Modifier, text: String? = null
) {
    // A null text shows the application's default page title instead.
    Text(
        text = text ?: TitanApplication.instance.defaultPageTitle(),
        color = MaterialTheme.colorScheme.onSecondary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}
