package by.calrimex.titanpos.annotations

// Типы документов
enum class DocumentType {
    /**
     * Default docType of PrintableCommand when none is given.
     */
    NOT_PAYMENT_DOCUMENT,   // не платежный документ
    REPORT,
    PAYMENT_DOCUMENT,       // Платежный документ
    TEXT,
    COPY,                   // Копия
}
