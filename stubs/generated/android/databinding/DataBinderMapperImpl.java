// Generated glue: what the data binding compiler writes into every app that uses data binding.
package android.databinding;

/**
 * Looked up by name by DataBindingUtil; hands every layout lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telvimex.market.DataBinderMapperImpl());
    }
}
