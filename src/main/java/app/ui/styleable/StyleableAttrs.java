/*
 * Holds six constant int arrays as public static fields. Only the references are final, so anyone
 * holding an array can still change its entries.
 */
package app.ui.styleable;

public final class StyleableAttrs {
	/**
	 * Public constructor that does nothing; every other member is static.
	 */
	public StyleableAttrs() {}

	public static final int[] attrsGroupA = {16843173, 16843551, 16844359, 2130968639, 2130969460};

	public static final int[] attrsGroupB = {2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317};

	public static final int[] attrsGroupC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969308, 2130969318, 2130969319, 2130969320, 2130970387};

	public static final int[] attrsGroupD = {2130969316, 2130969317, 2130969319};

	public static final int[] attrsGroupE = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

	public static final int[] attrsGroupF = {16843173, 16844052};
}
