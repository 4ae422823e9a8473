package by.calrimex.titan.kassa.extensions

/**
 * Проверка, похожа ли строка на код маркировки DataMatrix: 01 + 14 цифр + 21
 */
@Suppress("MagicNumber")
fun String.isItMarkCode(): Boolean {
    // Преобразуем входящую строку в массив байтов
    val bytesArray = this.toByteArray()
        .joinToString(" ") { byte ->

            // Переводим байты в шестнадцатеричную систему счисления с дополнением ведущим нулём для однобайтовых значений
            byte.toUByte().toString(16).padStart(2, '0')
        }.split(" ")
    //Ведущий символ GS (1D) пропускаем
    var b = if(bytesArray[0].uppercase() == "1D") 1 else 0

    // Needs 18 bytes after an optional leading GS; a shorter or empty string is rejected.
    if(bytesArray.size < 18+b)
        return false

    (0..17).forEach { byte ->
        if(bytesArray[byte+b] < "30" || bytesArray[byte+b] > "39")
            // Every byte must be an ASCII digit; two-character hex strings compare correctly as
            // text.
            return false
        // Layout: "01", 14 digits, then "21".
        if(byte == 0 && bytesArray[byte+b] != "30")
            return false
        if((byte == 1 || byte == 17) && bytesArray[byte+b] != "31")
            return false
        if(byte == 16 && bytesArray[byte+b] != "32")
            return false

    }

    return true
}

/**
 * Удаляет первый символ GS (0x1D), если строка с него начинается
 */

fun String.removeFirstGS(): String = if(this.isNotEmpty() && this[0].code == 0x1D) this.substring(1) else this
