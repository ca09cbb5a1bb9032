package androidx.databinding;

/** The mapper DataBindingUtil asks: hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new kbk.maparea.measure.geo.DataBinderMapperImpl());
    }
}
