// Stand-in for Blankj utilcode (RegexUtils): its called member l is the shortened t0.l.
package com.blankj.utilcode.util;

public final class RegexUtils extends t0 {
    private RegexUtils() {
    }
}
