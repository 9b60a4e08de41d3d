package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates. It joins the app module's mapper
 * (com.quabelio.qckj, which lists the other modules' mappers as its dependencies) and the
 * com.common one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.common.DataBinderMapperImpl());
    addMapper(new com.quabelio.qckj.DataBinderMapperImpl());
  }
}
