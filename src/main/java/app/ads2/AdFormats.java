/*
 * Empty deprecated container whose only member is the nested marker interface AdListener.
 */
package app.ads2;

@Deprecated
public abstract class AdFormats {
    @Deprecated
    public interface AdListener {}
}
