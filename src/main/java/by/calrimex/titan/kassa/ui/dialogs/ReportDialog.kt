/*
 * Builds a report dialog whose title and body are held on
 * TitanApplication.instance.applicationModel: rdTitle is observed as LiveData state, rdContent is
 * a composable column body supplied from outside, and hideReportDialog is called on any dismiss
 * request. PrintReport lays out a title row with a close button above a scrolling column holding
 * that body. ReportRow and ErrorReportRow draw label and value pairs, the second with a bold red
 * message. PrintReportData stacks these rows for a fixed set of report fields and picks the error
 * row for each field whose value is null.
 */
package by.calrimex.titan.kassa.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import by.calrimex.titan.kassa.TitanApplication
import by.calrimex.titan.kassa.ui.components.ClickyButton
import by.calrimex.titan.kassa.ui.theme.KassaTheme

@Composable
fun ReportDialog() {
    // Back press and outside taps both count as dismiss requests here, and both go to
    // hideReportDialog on the shared application model.
    Dialog(
        onDismissRequest = { TitanApplication.instance.applicationModel.hideReportDialog() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        // Padding comes first, so the 8 dp margin lies outside the card. The clip comes before the
        // background, so the tertiaryContainer fill is cut to the 16 dp rounded corners.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .padding(8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.tertiaryContainer),
            verticalArrangement = Arrangement.Center
        ) {
            PrintReport()
        }
    }
}

@Composable
private fun PrintReport() {
    // The title row carries the close button; the content is whatever the caller passed to
    // showReportDialog, scrolled when it is taller than the dialog.
    val title = TitanApplication.instance.applicationModel.rdTitle.observeAsState().value ?: ""
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weight makes the title fill all the width left over after the 43 wide button. The
        // title is therefore centred in that remaining space, not across the whole row.
        Text(
            title, modifier = Modifier.weight(1F), style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.tertiary, textAlign = TextAlign.Center,
        )
        ClickyButton(onClick = reportCloseAction, content = reportCloseIcon, width = 43)
    }
    // The padding sits outside the scroll modifier, so the 8 dp margin stays fixed while the
    // content scrolls inside it. rememberScrollState keeps the scroll offset across
    // recompositions.
    Column(
        modifier = Modifier.fillMaxWidth().padding(8.dp).verticalScroll(rememberScrollState()),
        content = TitanApplication.instance.applicationModel.rdContent
    )
}

/**
 * Uses the same styling as PrintCentralText in the message dialog: full width, centred, tertiary
 * colour, bodyLarge.
 */
@Composable
fun ReportCentralText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.tertiary,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Each nullable value picks its own row type. Null shows the label with the noPrinter text in bold
 * red, and any other value shows a plain label and value row. nonFiscal is always a plain row
 * because both halves of its pair are non-null. For example, reportNumberValue "14" gives a row
 * with the label on the left and 14 on the right, while null puts "печать отключена" in red on the
 * right instead.
 */
@Composable
@Stable
private fun PrintReportData(
    title: String, noPrinter: String, nonFiscal: Pair<String, String>, shiftStatus: String,
    shiftStatusValue: String?,
    reportNumber: String, reportNumberValue: String?, regNumber: String, regNumberValue: String?,
    unp: String, unpValue: String?, openingDate: String, openingDateValue: String?,
    closingDate: String, closingDateValue: String?, nonprinted: String, nonprintedValue: String?
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            title, modifier = Modifier.padding(top = 70.dp, bottom = 24.dp, start = 36.dp, end = 36.dp),
            style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.tertiary,
        )
        ReportRow(label = nonFiscal.first, value = nonFiscal.second)
        when (shiftStatusValue) {
            null -> ErrorReportRow(label = shiftStatus, message = noPrinter)
            else -> ReportRow(label = shiftStatus, value = shiftStatusValue)
        }
        when (reportNumberValue) {
            null -> ErrorReportRow(label = reportNumber, message = noPrinter)
            else -> ReportRow(label = reportNumber, value = reportNumberValue)
        }
        when (regNumberValue) {
            null -> ErrorReportRow(label = regNumber, message = noPrinter)
            else -> ReportRow(label = regNumber, value = regNumberValue)
        }
        when (unpValue) {
            null -> ErrorReportRow(label = unp, message = noPrinter)
            else -> ReportRow(label = unp, value = unpValue)
        }
        when (openingDateValue) {
            null -> ErrorReportRow(label = openingDate, message = noPrinter)
            else -> ReportRow(label = openingDate, value = openingDateValue)
        }
        when (closingDateValue) {
            null -> ErrorReportRow(label = closingDate, message = noPrinter)
            else -> ReportRow(label = closingDate, value = closingDateValue)
        }
        when (nonprintedValue) {
            null -> ErrorReportRow(label = nonprinted, message = noPrinter)
            else -> ReportRow(label = nonprinted, value = nonprintedValue)
        }
    }
}

/**
 * The label keeps its natural width and the value takes the rest of the row through weight,
 * right-aligned, so values line up at the right edge. fontWeight is applied to both texts.
 */
@Composable
fun ReportRow(label: String, value: String, fontWeight: FontWeight = FontWeight.Normal) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label, style = MaterialTheme.typography.bodyMedium,
            fontWeight = fontWeight, textAlign = TextAlign.Left,
        )
        Text(
            value, modifier = Modifier.weight(1F), style = MaterialTheme.typography.bodyMedium,
            fontWeight = fontWeight, textAlign = TextAlign.Right
        )
    }
}

/**
 * Feeds fixed sample strings to PrintReportData inside KassaTheme and a Surface, so theme colours
 * and a background apply. Every value is non-null, so the preview shows only plain rows.
 */
@Preview(widthDp = 800, heightDp = 480)
@Composable
private fun ReportRowPreview() {
    val title = "Z ОТЧЕТ КАССЫ"
    val noPrinter = "печать отключена"
    val nonFiscal = Pair("НЕТ ФИСКАЛЬНЫХ ЧЕКОВ", "-")
    val shiftStatus = "Смена"
    val shiftStatusValue = "зазкрыта"
    val reportNumber = "Номер Z отчета"
    val reportNumberValue = "14"
    val regNumber = "Регистрационный номер"
    val regNumberValue = "1234567"
    val unp = "УНП"
    val unpValue = "123456789"
    val openingDate = "Дата открытия"
    val openingDateValue = "06.03.2024 08:48:06"
    val closingDate = "Дата закрытия"
    val closingDateValue = "06.03.2024 12:08:26"
    val nonprinted =  "Неотпечатанные чеки"
    val nonprintedValue = "0"

    KassaTheme {
        Surface {
            PrintReportData(
                title = title, noPrinter = noPrinter, nonFiscal = nonFiscal, shiftStatus = shiftStatus,
                shiftStatusValue = shiftStatusValue, reportNumber = reportNumber,
                reportNumberValue = reportNumberValue, regNumber = regNumber, regNumberValue = regNumberValue,
                unp = unp, unpValue = unpValue, openingDate = openingDate, openingDateValue = openingDateValue,
                closingDate = closingDate, closingDateValue = closingDateValue, nonprinted = nonprinted,
                nonprintedValue = nonprintedValue
            )
        }
    }
}

/**
 * Unlike ReportRow, the row is not vertically centred and takes 12 dp top and 14 dp end padding.
 * Its message is always bold and Color.Red, whatever the theme.
 */
@Composable
private fun ErrorReportRow(label: String, message: String) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(end = 14.dp, top = 12.dp)
    ) {
        Text(
            label, style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Normal, textAlign = TextAlign.Left,
        )
        Text(
            message, modifier = Modifier.weight(1F), style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Bold, textAlign = TextAlign.Right, color = Color.Red
        )
    }
}
