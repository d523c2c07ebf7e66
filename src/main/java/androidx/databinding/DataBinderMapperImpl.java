package androidx.databinding;

/**
 * The class that a data-binding build generates and DataBindingUtil loads: it registers the app's
 * mapper, which hands on to the mappers its collectDependencies names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quavivel.scheduler.DataBinderMapperImpl());
    }
}
