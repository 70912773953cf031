/*
 * Fills, once at class load, a multi-valued table where sixteen au3 constants get arrays whose
 * first two slots hold codes and every later constant gets a one-element array, then checks each
 * code and inverts the table into CODES. The static block runs in three phases: populate through
 * CallbackAdapter, reject any code outside the accepted range, then build the code-to-au3 map
 * while rejecting any code claimed by a second constant. Either check throws MappingException
 * inside the initializer, which surfaces as ExceptionInInitializerError, so the class cannot be
 * used and CODES is never assigned.
 */
package app.mediation;

import dramerex.au3;
import dramerex.xt3;

import app.ads.CallbackAdapter;

import collect.EntryView;
import collect.KeyedValues;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Maps each au3 value to one or more negative codes and holds the reverse lookup by code. */
public abstract class CodeTable {

  /**
   * Reverse lookup filled by the static block: each key is one code, and its value is the au3 that
   * listed it; for example -42 and -64 both lead to au3.a.
   */
  public static final HashMap<Long, au3> CODES;

  static {
    // Length of the arrays for the entries that carry two codes.
    int pairLength = IntMixer.mix(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1b056974;
    // Collects au3-to-codes entries; build() later turns it into the KeyedValues that both passes
    // below walk.
    CallbackAdapter adapter = new CallbackAdapter(2);
    
    // A fresh array is made for every pair, so filling the next pair cannot alter codes already
    // handed to putAll, whether or not putAll copies them.
    Long[] codes = new Long[pairLength];
    codes[0] = -42L;
    codes[1] = -64L;
    adapter.putAll(au3.a, codes);
    
    codes = new Long[pairLength];
    codes[0] = -6L;
    codes[1] = -53L;
    adapter.putAll(au3.b, codes);
    
    codes = new Long[pairLength];
    codes[0] = -41L;
    codes[1] = -31L;
    adapter.putAll(au3.c_4, codes);
    
    codes = new Long[pairLength];
    codes[0] = -40L;
    codes[1] = -28L;
    adapter.putAll(au3.d, codes);
    
    codes = new Long[pairLength];
    codes[0] = -29L;
    codes[1] = -37L;
    adapter.putAll(au3.e, codes);
    
    codes = new Long[pairLength];
    codes[0] = -80L;
    codes[1] = -32L;
    adapter.putAll(au3.f, codes);
    
    codes = new Long[pairLength];
    codes[0] = -17L;
    codes[1] = -36L;
    adapter.putAll(au3.g, codes);
    
    codes = new Long[pairLength];
    codes[0] = -82L;
    codes[1] = -35L;
    adapter.putAll(au3.h, codes);
    
    codes = new Long[pairLength];
    codes[0] = -63L;
    codes[1] = -52L;
    adapter.putAll(au3.i, codes);
    
    codes = new Long[pairLength];
    codes[0] = -23L;
    codes[1] = -11L;
    adapter.putAll(au3.j, codes);
    
    codes = new Long[pairLength];
    codes[0] = -69L;
    codes[1] = -68L;
    adapter.putAll(au3.k, codes);
    
    codes = new Long[pairLength];
    codes[0] = -62L;
    codes[1] = -55L;
    adapter.putAll(au3.l, codes);
    
    codes = new Long[pairLength];
    codes[0] = -78L;
    codes[1] = -25L;
    adapter.putAll(au3.m, codes);
    
    codes = new Long[pairLength];
    codes[0] = -71L;
    codes[1] = -3L;
    adapter.putAll(au3.n, codes);
    
    codes = new Long[pairLength];
    codes[0] = -18L;
    codes[1] = -4L;
    adapter.putAll(au3.o, codes);
    
    codes = new Long[pairLength];
    codes[0] = -67L;
    codes[1] = -19L;
    adapter.putAll(au3.p, codes);
    
    // From here each constant passes a one-element array, so each owns exactly one code.
    adapter.putAll(au3.q, new Long[] {-58L});
    adapter.putAll(au3.r, new Long[] {-2L});
    adapter.putAll(au3.s, new Long[] {-34L});
    adapter.putAll(au3.t, new Long[] {-30L});
    adapter.putAll(au3.u, new Long[] {-56L});
    adapter.putAll(au3.w, new Long[] {-57L});
    adapter.putAll(au3.x, new Long[] {-66L});
    adapter.putAll(au3.y, new Long[] {-60L});
    adapter.putAll(au3.z, new Long[] {-27L});
    adapter.putAll(au3.A, new Long[] {-26L});
    adapter.putAll(au3.B, new Long[] {-74L});
    adapter.putAll(au3.C, new Long[] {-77L});
    adapter.putAll(au3.E, new Long[] {-38L});
    adapter.putAll(au3.G, new Long[] {-79L});
    adapter.putAll(au3.H, new Long[] {-7L});
    adapter.putAll(au3.I, new Long[] {-51L});
    adapter.putAll(au3.J, new Long[] {-9L});
    adapter.putAll(au3.K, new Long[] {-47L});
    adapter.putAll(au3.L, new Long[] {-70L});
    adapter.putAll(au3.M, new Long[] {-14L});
    adapter.putAll(au3.N, new Long[] {-5L});
    adapter.putAll(au3.O, new Long[] {-39L});
    adapter.putAll(au3.P, new Long[] {-8L});
    adapter.putAll(au3.Q, new Long[] {-54L});
    adapter.putAll(au3.R, new Long[] {-15L});
    adapter.putAll(au3.S, new Long[] {-12L});
    adapter.putAll(au3.T, new Long[] {-21L});
    adapter.putAll(au3.U, new Long[] {-43L});
    adapter.putAll(au3.F, new Long[] {-20L});
    adapter.putAll(au3.D, new Long[] {-81L});
    adapter.putAll(au3.V, new Long[] {-46L});
    adapter.putAll(au3.W, new Long[] {-61L});
    adapter.putAll(au3.X, new Long[] {-44L});
    adapter.putAll(au3.v, new Long[] {-59L});
    adapter.putAll(au3.Y, new Long[] {-49L});
    adapter.putAll(au3.Z, new Long[] {-75L});
    adapter.putAll(au3.a0, new Long[] {-24L});
    adapter.putAll(au3.f0, new Long[] {-13L});
    adapter.putAll(au3.g0, new Long[] {-1L});
    adapter.putAll(au3.b0, new Long[] {-33L});
    adapter.putAll(au3.c0, new Long[] {-45L});
    adapter.putAll(au3.d0, new Long[] {-50L});
    adapter.putAll(au3.e0, new Long[] {-65L});
    adapter.putAll(au3.h0, new Long[] {-16L});
    adapter.putAll(au3.i0, new Long[] {-73L});
    adapter.putAll(au3.j0, new Long[] {-10L});
    adapter.putAll(au3.k0, new Long[] {-48L});
    adapter.putAll(au3.l0, new Long[] {-22L});
    adapter.putAll(au3.m0, new Long[] {-76L});
    adapter.putAll(au3.n0, new Long[] {-72L});
    
    // Validate all values are in range [-82, -1]
    KeyedValues table = adapter.build();
    // The entries view is cached lazily on the table: it is created and stored here when absent,
    // so the reverse pass below finds and reuses the same view.
    EntryView entries = table.entries;
    if (entries == null) {
      entries = new EntryView(table);
      table.entries = entries;
    }
    Iterator it = entries.entryIterator();
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      Long value = (Long) entry.getValue();
      
      // Validate range: values should be between -82 and -1
      if (value > -1L || value < -82L) {
        // The offending value is appended to the text from xt3.a; a code such as 0 or -83 would
        // stop class initialization at this throw.
        String valueStr = String.valueOf(value);
        String errorMsg = xt3.a("").concat(valueStr);
        throw new errors.MappingException(errorMsg, 0);
      }
    }
    
    // Build reverse mapping
    HashMap<Long, au3> codesMap = new HashMap<>();
    EntryView entries2 = table.entries;
    if (entries2 == null) {
      entries2 = new EntryView(table);
      table.entries = entries2;
    }
    Iterator it2 = entries2.entryIterator();
    while (it2.hasNext()) {
      Map.Entry entry = (Map.Entry) it2.next();
      au3 key = (au3) entry.getKey();
      Long value = (Long) entry.getValue();
      
      // The first constant to list a code keeps it; a later entry carrying the same code under a
      // different au3 reaches the else branch instead of overwriting.
      if (!codesMap.containsKey(value)) {
        codesMap.put(value, key);
      } else {
        String errorMsg = String.valueOf(codesMap.get(value));
        String keyStr = String.valueOf(key);
        int len = String.valueOf(value).length();
        // The capacity given to StringBuilder only presizes the buffer; the message is the
        // repeated code, the au3 already holding it and the newcomer, joined by xt3.a pieces.
        String msg = new StringBuilder(errorMsg.length() + len + 27 + 5 + keyStr.length())
            .append(xt3.a(""))
            .append(value)
            .append(xt3.a(""))
            .append(errorMsg)
            .append(xt3.a(""))
            .append(keyStr)
            .toString();
        throw new errors.MappingException(msg, 0);
      }
    }
    
    // Assigned only after both passes finish without throwing, so once the class has loaded the
    // map holds every code exactly once.
    CODES = codesMap;
  }
}
