/*
 * Shows a modal number pad for entering a discount as a percentage or as a ruble amount, starting
 * from the rate of the discount passed in. Three remembered states drive the screen: the chosen
 * type, the typed text and a clearValue flag that the pad actions receive. The radio buttons and
 * pad keys hand these states to small action objects that change them, and the large text line
 * redraws from the typed text. Confirming parses the text through confirmDiscount, which builds a
 * new DiscountEntity and passes it to onSelected, while cancel or back only calls onDismiss.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import by.calrimex.titan.kassa.db.retail.DiscountEntity
import by.calrimex.titan.kassa.extensions.formatMoney
import by.calrimex.titan.kassa.extensions.roundMoney
import by.calrimex.titan.kassa.ui.components.BodyText
import by.calrimex.titan.kassa.ui.components.ClickyButton

import java.math.BigDecimal

/**
 * Диалог ввода значения скидки: в процентах или в рублях.
 */

@Composable
fun DiscountItemDialog(discount: DiscountEntity, onSelected: (DiscountEntity) -> Unit, onDismiss: () -> Unit) {
  // Back closes the dialog through onDismiss, but a tap outside does not, so a stray touch cannot
  // throw away a half-typed value.
  Dialog(
    onDismissRequest = onDismiss, properties = DialogProperties(
      dismissOnBackPress = true, dismissOnClickOutside = false
    )
  ) {
    Box(
      modifier = Modifier.fillMaxWidth(),
      contentAlignment = Alignment.Center,
    ) {
      Column(
        with(Modifier) {
          fillMaxWidth()
            .background(MaterialTheme.colorScheme.onTertiary)
            .align(Alignment.TopCenter)
            .padding(24.dp)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

      ) {

        // Десятичный разделитель текущей локали
        val extButtonLabel = if ("%.2f".format(BigDecimal(1.1)).contains(",")) {
          ","
        } else {
          "."
        }
        // Starts as true; the x key branches on it, and the separator and digit actions also
        // receive it.
        val clearValue = remember { mutableStateOf(true) }
        // The radio buttons treat 0 as percent and 1 as rubles; remember reads discount.type only
        // on first composition and keeps the choice while the dialog stays open.
        val discountType = remember { mutableIntStateOf(discount.type) }
        // Starts as the discount's rate, rounded and formatted as money text, so the pad edits a
        // string that confirmDiscount later turns back into a number.
        val discountValue = remember { mutableStateOf(roundMoney(discount.rate()).formatMoney()) }

        // Тип скидки
        Row(
          modifier = Modifier,
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Choosing a type empties the value but leaves clearValue unchanged.
          val percentSelected = discountType.intValue == 0
          // Each button is selected only for its own code, so a type other than 0 or 1 leaves both
          // buttons unselected.
          RadioButton(
            selected = percentSelected, onClick = SelectPercentDiscountAction(discountType, discountValue)::invoke, colors = RadioButtonDefaults.colors(
              selectedColor = MaterialTheme.colorScheme.tertiary, unselectedColor = MaterialTheme.colorScheme.tertiary
            )
          )
          BodyText("В %", color = MaterialTheme.colorScheme.tertiary)
          Spacer(Modifier.weight(1f))

          val rublesSelected = discountType.intValue == 1
          RadioButton(
            selected = rublesSelected, onClick = SelectRublesDiscountAction(discountType, discountValue)::invoke, colors = RadioButtonDefaults.colors(
              selectedColor = MaterialTheme.colorScheme.tertiary, unselectedColor = MaterialTheme.colorScheme.tertiary
            )
          )
          BodyText(
            modifier = Modifier.padding(end = 8.dp), text = "В рублях", color = MaterialTheme.colorScheme.tertiary
          )
        }

        // Обновляемое значение скидки
        Text(
          modifier = Modifier.fillMaxWidth(), text = discountValue.value, color = MaterialTheme.colorScheme.tertiary,
          textAlign = TextAlign.Center, style = MaterialTheme.typography.displayLarge
        )
        Spacer(Modifier.size(2.dp))
        Box(
          Modifier.fillMaxWidth().height(1.dp).background(MaterialTheme.colorScheme.surfaceContainerLow)
        )
        Spacer(Modifier.size(16.dp))

        // Пин-пад
        Box(
          modifier = Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.TopStart
        ) {
          // Twelve keys in three fixed columns form a four-row pad: digits 1 to 9, then the locale
          // separator, 0 and x.
          val pins = listOf(
            "1", "2", "3", "4", "5", "6", "7", "8", "9", extButtonLabel, "0", "x"
          )
          LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
          ) {
            items(pins) { pin ->
              ClickyButton(modifier = Modifier.padding(4.dp), onClick = {
                when {
                  // The x key has two meanings: while clearValue is true it goes to
                  // ClearValueAction, and otherwise it erases one character. dropLast on an empty
                  // string returns an empty string, so repeated presses do not fail.
                  pin == "x" && clearValue.value -> ClearValueAction(clearValue, discountValue)()
                  pin == "x" -> discountValue.value = discountValue.value.dropLast(1)
                  // The separator key is matched by its label, which is either ',' or '.' as
                  // chosen from the locale above.
                  pin == extButtonLabel -> AppendDiscountSeparatorAction(extButtonLabel, clearValue, discountValue)()
                  else -> AppendDiscountDigitAction(pin, extButtonLabel, clearValue, discountValue, discountType)()
                }
              }) {
                BodyText(pin)
              }
            }
          }
        }
        Spacer(Modifier.size(16.dp))

        // Кнопки
        Row(
          modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.Top,
        ) {
          // Cancel calls onDismiss directly and never onSelected, so the typed value is dropped.
          ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = onDismiss) {
            BodyText("Отмена")
          }

          // Confirm passes the raw text and the current type, so parsing happens only here and not
          // on each key press.
          ClickyButton(modifier = Modifier.fillMaxWidth().weight(1f), onClick = {
            confirmDiscount(
              onSelected, extButtonLabel, discountValue.value, discountType.intValue
            )
          }) {
            BodyText("Продолжить")
          }
        }
      }
    }
  }
}

/**
 * Reads the typed value in the separator it was typed with (an empty value is 0) and hands on a
 * discount of that size: type 0 in percent, type 1 in rubles.
 */
private fun confirmDiscount(
  onSelected: (DiscountEntity) -> Unit, extButtonLabel: String, discountValue: String, discountType: Int
) {
  // With ',' as the separator, '12,5' becomes '12.5'. '12,' becomes '12.' and then '12', so a
  // value ending in the separator still parses. A lone ',' becomes '.', then empty, then '0'. The
  // parsed number is rounded with roundMoney.
  val value = discountValue.replace(extButtonLabel, ".").removeSuffix(".").ifEmpty { "0" }.toBigDecimal().roundMoney()
  // The type is passed through unchanged, so the new entity carries whichever radio button was
  // last chosen.
  onSelected(DiscountEntity(value, discountType))
}
