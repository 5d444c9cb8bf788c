package unnamed;

/** Marker of the models that response callbacks carry. */
public interface BaseModel {
}
