package app.ads2;

/**
 * Empty marker interfaces that declare no methods to implement.
 */
@Deprecated
public interface AdTypes {
    interface BannerType {}

    interface NativeType {}
}
