package app.drugs;

/**
 * What the screens hold of the drug image loader; they call DrugImageLoader through it.
 */
public interface ImageLoader {
}
