package androidx.databinding;

/**
 * Written by the data-binding compiler for each app: DataBindingUtil creates exactly this class,
 * which hands every layout to the app's own mapper (and, through it, to the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selteza.nmms.DataBinderMapperImpl());
    }
}
