// Plain stand-in for the Google Mobile Ads SDK's internal runtime state; it holds nothing here.
package adinternal;

public class AdRuntimeState {
}
