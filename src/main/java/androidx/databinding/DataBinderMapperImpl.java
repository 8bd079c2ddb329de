package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads by this name: it hands every layout on to the app's own
 * mapper, which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welnoren.file.explorer.manager.DataBinderMapperImpl());
    }
}
