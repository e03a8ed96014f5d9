package androidx.databinding;

/**
 * Normally generated: DataBindingUtil instantiates this class and asks it for the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.raldador.beautymakeup.DataBinderMapperImpl());
  }
}
