/*
 * Constant arrays of attribute resource ids; nothing here computes or changes them. Every array
 * lists its ids in ascending order, which is the order Android's styled-attribute lookups expect.
 * Any edit should keep that order, since a value's index in its array is its position in the
 * lookup result.
 */
package com.elmeza.diwaliwomenphotosuit;

// styleable attribute id arrays
public final class StyleableAttributes
{
	public StyleableAttributes()
	{
		
	}

	/**
	 * Nineteen consecutive ids, from 0x7f010025 through 0x7f010037.
	 */
	public static final int attrIdsGroup01[] = { 
	    0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a, 0x7f01002b,
	    0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
	    0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037
	};
	
	public static final int attrIdsGroup02[] = { 0x10100b3 };
	
	/**
	 * Seven consecutive ids, from 0x7f010000 through 0x7f010006.
	 */
	public static final int attrIdsGroup03[] = { 
		0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006
	};
	
	public static final int attrIdsGroup04[] = { 0x101013f };
	
	/**
	 * Zero-length array kept as a shared constant.
	 */
	public static final int attrIdsEmpty[] = new int[0];
	
	/**
	 * Five ids, each of which also appears in attrIdsGroup01.
	 */
	public static final int attrIdsGroup06[] = { 
		0x7f010026, 0x7f01002a, 0x7f01002b, 0x7f01002f, 0x7f010031
	};
	
	public static final int attrIdsGroup07[] = { 0x7f01006a, 0x7f01006b };
	
	public static final int attrIdsGroup08[] = { 0x7f01006e, 0x7f01006f, 0x7f010070 };
	
	public static final int attrIdsGroup09[] = { 0x7f01006d };
	
	public static final int attrIdsGroup10[] = { 0x7f010080, 0x7f010081, 0x7f010082 };
	
	public static final int attrIdsGroup11[] = { 0x7f01002e, 0x7f010055, 0x7f010056 };
	
	/**
	 * Fourteen consecutive ids, from 0x7f010071 through 0x7f01007e.
	 */
	public static final int attrIdsGroup12[] = { 
		0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075, 0x7f010076, 0x7f010077, 
		0x7f010078, 0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e
	};
	
	public static final int attrIdsGroup13[] = { 
		0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0
	};
	
	/**
	 * Seventeen ids; the ids starting with 0x101 sort before the ids starting with 0x7f.
	 */
	public static final int attrIdsGroup14[] = { 
		0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1,
		0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f01004d, 0x7f01004e, 0x7f01004f,
		0x7f010050
	};
	
	public static final int attrIdsGroup15[] = { 
		0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x1010438 
	};
	
	public static final int attrIdsGroup16[] = { 0x101004c };
	
	public static final int attrIdsGroup17[] = { 
		0x101011f, 0x1010220, 0x1010264, 0x7f01005a, 0x7f01005b
	};
	
	public static final int attrIdsGroup18[] = { 
		0x10100af, 0x1010175, 0x1010176, 0x1010262, 0x10102ac, 0x10102ad, 0x7f010051, 0x7f010052,
		0x7f010053, 0x7f010054
	};
	
	public static final int attrIdsGroup19[] = { 
		0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c
	};
	
	public static final int attrIdsGroup20[] = { 0x10100da, 0x7f010038, 0x7f010039 };
}
