package androidx.databinding;

/**
 * What the data-binding compiler emits for the app module: DataBindingUtil's entry mapper, which
 * hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.renvotix.photoeditor.photographystudio.DataBinderMapperImpl());
    }
}
