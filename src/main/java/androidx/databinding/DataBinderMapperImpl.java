package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from, as the data-binding compiler writes it for the app: it
 * hands each layout to the app's own mapper, com.calmedor.videomaker.DataBinderMapperImpl, and
 * through it to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calmedor.videomaker.DataBinderMapperImpl());
    }
}
