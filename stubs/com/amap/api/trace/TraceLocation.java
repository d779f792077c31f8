// Stand-in for AMap trace (com.amap.api.trace.TraceLocation): only named as a list's element type.
package com.amap.api.trace;

public class TraceLocation {
}
