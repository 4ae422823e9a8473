/*
 * String constants used as field keys. Several hold a value unlike their own name: TITLE is
 * "NAME", SCREENS is "INPUT", SCREEN_OPT is "OPT_INPUT" and CAPS_COMMAND_CODE is "CODE". Callers
 * must use the constant, not guess the string from its name.
 */
package ru.valvaza.capsutils.constants.ucaps;

public class KEY
{
    public static final String RRN = "RRN";
    public static final String ERROR = "ERROR";
    public static final String TITLE = "NAME";
    public static final String SCREEN_OPT = "OPT_INPUT";
    public static final String RECEIPT = "RECEIPT";
    public static final String GROUP = "GROUP";
    public static final String ACTION = "ACTION";
    public static final String AMOUNT = "AMOUNT";
    public static final String SCREENS = "INPUT";
    public static final String CAPS_COMMAND_CODE = "CODE";
    public static final String CURRENCY = "CURRENCY";
    public static final String AMOUNT_CASHBACK = "AMOUNT_CB";
    public static final String MH_BANK_SELECT = "MBANK_SELECT";
}
