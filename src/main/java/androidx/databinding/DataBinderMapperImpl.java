package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates. It joins the app module's mapper
 * (com.quabelio.qckj, which lists the other modules' mappers as its dependencies) and the
 * com.common one. The app module's mapper is added by its package name (the runtime appends
 * ".DataBinderMapperImpl"), the runtime's way of adding a mapper that is loaded on first need.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.common.DataBinderMapperImpl());
    addMapper("com.quabelio.qckj");
  }
}
