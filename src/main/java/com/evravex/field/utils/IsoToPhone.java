/*
 * Holds a fixed lookup from two-letter ISO 3166 country codes to international dialling prefixes,
 * and getPhoneCode answers single lookups from it. The static block fills one HashMap once, when
 * the class is first initialised, and no other code in the class changes it afterwards. Every
 * value is a string starting with "+". Several keys share one value, so the map cannot be turned
 * around to find a country from a prefix. A code that is not in the table yields null, so callers
 * need their own fallback.
 */
package com.evravex.field.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IsoToPhone {
    /**
     * Keys are stored in upper case exactly as written below, which is why getPhoneCode
     * upper-cases its argument before the lookup. The field is private, so nothing outside this
     * class can add or replace entries.
     */
    private static Map<String, String> phoneCodesByIso = new HashMap<>();

    static {
        // The order of insertion has no effect on lookups; for a key that is put more than once,
        // only the last put counts.
        phoneCodesByIso.put("AF", "+93");
        phoneCodesByIso.put("AL", "+355");
        phoneCodesByIso.put("DZ", "+213");
        phoneCodesByIso.put("AS", "+1684");
        phoneCodesByIso.put("AD", "+376");
        phoneCodesByIso.put("AO", "+244");
        phoneCodesByIso.put("AI", "+1264");
        phoneCodesByIso.put("AG", "+1268");
        phoneCodesByIso.put("AR", "+54");
        phoneCodesByIso.put("AM", "+374");
        phoneCodesByIso.put("AU", "+61");
        phoneCodesByIso.put("AW", "+297");
        phoneCodesByIso.put("AT", "+43");
        phoneCodesByIso.put("AZ", "+994");
        phoneCodesByIso.put("BS", "+1242");
        phoneCodesByIso.put("BH", "+973");
        phoneCodesByIso.put("BD", "+880");
        phoneCodesByIso.put("BB", "+1246");
        phoneCodesByIso.put("BY", "+375");
        phoneCodesByIso.put("BE", "+32");
        phoneCodesByIso.put("BZ", "+501");
        phoneCodesByIso.put("BJ", "+229");
        phoneCodesByIso.put("BM", "+1441");
        phoneCodesByIso.put("BT", "+975");
        phoneCodesByIso.put("BO", "+591");
        phoneCodesByIso.put("BA", "+387");
        phoneCodesByIso.put("BW", "+267");
        phoneCodesByIso.put("BR", "+55");
        phoneCodesByIso.put("BN", "+673");
        phoneCodesByIso.put("BG", "+359");
        phoneCodesByIso.put("BF", "+226");
        phoneCodesByIso.put("BI", "+257");
        phoneCodesByIso.put("KH", "+855");
        phoneCodesByIso.put("CM", "+237");
        // CA shares "+1" with US and PR further down; distinct keys may map to the same value.
        phoneCodesByIso.put("CA", "+1");
        phoneCodesByIso.put("CV", "+238");
        phoneCodesByIso.put("CF", "+236");
        phoneCodesByIso.put("TD", "+235");
        phoneCodesByIso.put("CL", "+56");
        phoneCodesByIso.put("CN", "+86");
        phoneCodesByIso.put("CO", "+57");
        phoneCodesByIso.put("KM", "+269");
        phoneCodesByIso.put("CD", "+243");
        phoneCodesByIso.put("CG", "+242");
        phoneCodesByIso.put("CR", "+506");
        phoneCodesByIso.put("CI", "+225");
        phoneCodesByIso.put("HR", "+385");
        phoneCodesByIso.put("CU", "+53");
        phoneCodesByIso.put("CY", "+357");
        phoneCodesByIso.put("CZ", "+420");
        phoneCodesByIso.put("DK", "+45");
        phoneCodesByIso.put("DJ", "+253");
        phoneCodesByIso.put("DM", "+1767");
        phoneCodesByIso.put("DO", "+1829");
        phoneCodesByIso.put("EC", "+593");
        phoneCodesByIso.put("EG", "+20");
        phoneCodesByIso.put("SV", "+503");
        phoneCodesByIso.put("GQ", "+240");
        phoneCodesByIso.put("ER", "+291");
        phoneCodesByIso.put("EE", "+372");
        phoneCodesByIso.put("ET", "+251");
        phoneCodesByIso.put("FJ", "+679");
        phoneCodesByIso.put("FI", "+358");
        phoneCodesByIso.put("FR", "+33");
        phoneCodesByIso.put("GA", "+241");
        phoneCodesByIso.put("GM", "+220");
        phoneCodesByIso.put("GE", "+995");
        phoneCodesByIso.put("DE", "+49");
        phoneCodesByIso.put("GH", "+233");
        phoneCodesByIso.put("GR", "+30");
        phoneCodesByIso.put("GD", "+1473");
        phoneCodesByIso.put("GT", "+502");
        phoneCodesByIso.put("GN", "+224");
        phoneCodesByIso.put("GW", "+245");
        phoneCodesByIso.put("GY", "+592");
        phoneCodesByIso.put("HT", "+509");
        phoneCodesByIso.put("HN", "+504");
        phoneCodesByIso.put("HU", "+36");
        phoneCodesByIso.put("IS", "+354");
        phoneCodesByIso.put("IN", "+91");
        phoneCodesByIso.put("ID", "+62");
        phoneCodesByIso.put("IR", "+98");
        phoneCodesByIso.put("IQ", "+964");
        phoneCodesByIso.put("IE", "+353");
        phoneCodesByIso.put("IL", "+972");
        phoneCodesByIso.put("IT", "+39");
        phoneCodesByIso.put("JM", "+1876");
        phoneCodesByIso.put("JP", "+81");
        phoneCodesByIso.put("JO", "+962");
        // KZ and RU both map to "+7", so the prefix alone does not tell which of the two was
        // meant.
        phoneCodesByIso.put("KZ", "+7");
        phoneCodesByIso.put("KE", "+254");
        phoneCodesByIso.put("KI", "+686");
        phoneCodesByIso.put("KP", "+850");
        phoneCodesByIso.put("KR", "+82");
        phoneCodesByIso.put("KW", "+965");
        phoneCodesByIso.put("KG", "+996");
        phoneCodesByIso.put("LA", "+856");
        phoneCodesByIso.put("LV", "+371");
        phoneCodesByIso.put("LB", "+961");
        phoneCodesByIso.put("LS", "+266");
        phoneCodesByIso.put("LR", "+231");
        phoneCodesByIso.put("LY", "+218");
        phoneCodesByIso.put("LI", "+423");
        phoneCodesByIso.put("LT", "+370");
        phoneCodesByIso.put("LU", "+352");
        phoneCodesByIso.put("MK", "+389");
        phoneCodesByIso.put("MG", "+261");
        phoneCodesByIso.put("MW", "+265");
        phoneCodesByIso.put("MY", "+60");
        phoneCodesByIso.put("MV", "+960");
        phoneCodesByIso.put("ML", "+223");
        phoneCodesByIso.put("MT", "+356");
        phoneCodesByIso.put("MH", "+692");
        phoneCodesByIso.put("MR", "+222");
        phoneCodesByIso.put("MU", "+230");
        phoneCodesByIso.put("MX", "+52");
        phoneCodesByIso.put("FM", "+691");
        phoneCodesByIso.put("MD", "+373");
        phoneCodesByIso.put("MC", "+377");
        phoneCodesByIso.put("MN", "+976");
        phoneCodesByIso.put("ME", "+382");
        phoneCodesByIso.put("MA", "+212");
        phoneCodesByIso.put("MZ", "+258");
        phoneCodesByIso.put("MM", "+95");
        phoneCodesByIso.put("NA", "+264");
        phoneCodesByIso.put("NR", "+674");
        phoneCodesByIso.put("NP", "+977");
        phoneCodesByIso.put("NL", "+31");
        phoneCodesByIso.put("NZ", "+64");
        phoneCodesByIso.put("NI", "+505");
        phoneCodesByIso.put("NE", "+227");
        phoneCodesByIso.put("NG", "+234");
        phoneCodesByIso.put("NO", "+47");
        phoneCodesByIso.put("OM", "+968");
        phoneCodesByIso.put("PK", "+92");
        phoneCodesByIso.put("PW", "+680");
        phoneCodesByIso.put("PA", "+507");
        phoneCodesByIso.put("PG", "+675");
        phoneCodesByIso.put("PY", "+595");
        phoneCodesByIso.put("PE", "+51");
        phoneCodesByIso.put("PH", "+63");
        phoneCodesByIso.put("PL", "+48");
        phoneCodesByIso.put("PT", "+351");
        phoneCodesByIso.put("QA", "+974");
        phoneCodesByIso.put("RO", "+40");
        // Same value as KZ above.
        phoneCodesByIso.put("RU", "+7");
        phoneCodesByIso.put("RW", "+250");
        phoneCodesByIso.put("KN", "+1869");
        phoneCodesByIso.put("LC", "+1758");
        phoneCodesByIso.put("VC", "+1784");
        phoneCodesByIso.put("WS", "+685");
        phoneCodesByIso.put("SM", "+378");
        phoneCodesByIso.put("ST", "+239");
        phoneCodesByIso.put("SA", "+966");
        phoneCodesByIso.put("SN", "+221");
        phoneCodesByIso.put("RS", "+381");
        phoneCodesByIso.put("SC", "+248");
        phoneCodesByIso.put("SL", "+232");
        phoneCodesByIso.put("SG", "+65");
        phoneCodesByIso.put("SK", "+421");
        phoneCodesByIso.put("SI", "+386");
        phoneCodesByIso.put("SB", "+677");
        phoneCodesByIso.put("SO", "+252");
        phoneCodesByIso.put("ZA", "+27");
        phoneCodesByIso.put("ES", "+34");
        phoneCodesByIso.put("LK", "+94");
        phoneCodesByIso.put("SD", "+249");
        phoneCodesByIso.put("SR", "+597");
        phoneCodesByIso.put("SZ", "+268");
        phoneCodesByIso.put("SE", "+46");
        phoneCodesByIso.put("CH", "+41");
        phoneCodesByIso.put("SY", "+963");
        phoneCodesByIso.put("TJ", "+992");
        phoneCodesByIso.put("TZ", "+255");
        phoneCodesByIso.put("TH", "+66");
        phoneCodesByIso.put("TL", "+670");
        phoneCodesByIso.put("TG", "+228");
        phoneCodesByIso.put("TO", "+676");
        phoneCodesByIso.put("TT", "+1868");
        phoneCodesByIso.put("TN", "+216");
        phoneCodesByIso.put("TR", "+90");
        phoneCodesByIso.put("TM", "+993");
        phoneCodesByIso.put("TV", "+688");
        phoneCodesByIso.put("UG", "+256");
        phoneCodesByIso.put("UA", "+380");
        phoneCodesByIso.put("AE", "+971");
        phoneCodesByIso.put("GB", "+44");
        // US, CA and PR all return the bare "+1".
        phoneCodesByIso.put("US", "+1");
        phoneCodesByIso.put("UY", "+598");
        phoneCodesByIso.put("UZ", "+998");
        phoneCodesByIso.put("VU", "+678");
        // VA returns the same "+39" as IT.
        phoneCodesByIso.put("VA", "+39");
        phoneCodesByIso.put("VE", "+58");
        phoneCodesByIso.put("VN", "+84");
        phoneCodesByIso.put("YE", "+967");
        phoneCodesByIso.put("ZM", "+260");
        phoneCodesByIso.put("ZW", "+263");
        // From here the block repeats some keys already added, such as GE, AZ, MD, SO and AU. A
        // repeated put replaces the earlier value. Each repeat carries the same string as before,
        // so the final map is the same as if each key were put once. A change to a repeated key
        // must be made at its last put, or that put silently overwrites it.
        phoneCodesByIso.put("GE", "+995");
        phoneCodesByIso.put("TW", "+886");
        phoneCodesByIso.put("AZ", "+994");
        phoneCodesByIso.put("MD", "+373");
        phoneCodesByIso.put("SO", "+252");
        // GE's third put, again with "+995".
        phoneCodesByIso.put("GE", "+995");
        // AU put again with its earlier "+61".
        phoneCodesByIso.put("AU", "+61");
        // CX and CC share "+61" with AU.
        phoneCodesByIso.put("CX", "+61");
        phoneCodesByIso.put("CC", "+61");
        phoneCodesByIso.put("NF", "+672");
        phoneCodesByIso.put("NC", "+687");
        phoneCodesByIso.put("PF", "+689");
        // YT and RE, further down, share "+262".
        phoneCodesByIso.put("YT", "+262");
        phoneCodesByIso.put("GP", "+590");
        // GP is put here and once more further down, always with "+590".
        phoneCodesByIso.put("GP", "+590");
        phoneCodesByIso.put("PM", "+508");
        phoneCodesByIso.put("WF", "+681");
        // PF repeats its "+689" from a few entries above.
        phoneCodesByIso.put("PF", "+689");
        phoneCodesByIso.put("CK", "+682");
        phoneCodesByIso.put("NU", "+683");
        phoneCodesByIso.put("TK", "+690");
        // GG, IM and JE return "+44", the same as GB.
        phoneCodesByIso.put("GG", "+44");
        phoneCodesByIso.put("IM", "+44");
        phoneCodesByIso.put("JE", "+44");
        // AI and BM repeat the values they were given near the top of the block.
        phoneCodesByIso.put("AI", "+1264");
        phoneCodesByIso.put("BM", "+1441");
        phoneCodesByIso.put("IO", "+246");
        phoneCodesByIso.put("VG", "+1284");
        phoneCodesByIso.put("KY", "+1345");
        phoneCodesByIso.put("FK", "+500");
        phoneCodesByIso.put("GI", "+350");
        phoneCodesByIso.put("MS", "+1664");
        phoneCodesByIso.put("PN", "+870");
        phoneCodesByIso.put("SH", "+290");
        phoneCodesByIso.put("TC", "+1649");
        phoneCodesByIso.put("MP", "+1670");
        // PR returns the bare "+1", unlike the longer "+1…" values given to several other keys.
        phoneCodesByIso.put("PR", "+1");
        // AS repeats its earlier "+1684".
        phoneCodesByIso.put("AS", "+1684");
        phoneCodesByIso.put("GU", "+1671");
        phoneCodesByIso.put("VI", "+1340");
        phoneCodesByIso.put("HK", "+852");
        phoneCodesByIso.put("MO", "+853");
        phoneCodesByIso.put("FO", "+298");
        phoneCodesByIso.put("GL", "+299");
        phoneCodesByIso.put("GF", "+594");
        phoneCodesByIso.put("GP", "+590");
        phoneCodesByIso.put("MQ", "+596");
        phoneCodesByIso.put("RE", "+262");
        // Values range in length from "+1" (two characters) to this six-character one, so callers
        // must not assume a fixed length.
        phoneCodesByIso.put("AX", "+35818");
        // AW repeats its earlier "+297".
        phoneCodesByIso.put("AW", "+297");
        phoneCodesByIso.put("AN", "+599");
        // SJ shares "+47" with NO.
        phoneCodesByIso.put("SJ", "+47");
        phoneCodesByIso.put("AC", "+247");
        // TA shares "+290" with SH.
        phoneCodesByIso.put("TA", "+290");
        phoneCodesByIso.put("AQ", "+6721");
        // CS shares "+381" with RS.
        phoneCodesByIso.put("CS", "+381");
        phoneCodesByIso.put("PS", "+970");
        // EH shares "+212" with MA; this is the last put in the block.
        phoneCodesByIso.put("EH", "+212");
    }

    /**
     * Returns null for any key that is not in the table, including strings that are not exactly
     * two letters and strings with surrounding spaces, since no trimming is done. A null argument
     * throws NullPointerException from toUpperCase. Example: "gb" becomes "GB" and yields "+44".
     */
    public static String getPhoneCode(String iso) {
        // Upper-casing uses a fixed locale, not the device's default one. Input that is already
        // upper case is matched exactly as given.
        return phoneCodesByIso.get(iso.toUpperCase(Locale.ROOT));
    }
}
