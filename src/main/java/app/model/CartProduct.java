package app.model;

/**
 * Base of every content tile model the tile mappers produce (feature, content, category, hero,
 * carousel, price-deal carousel, mbox and generic tiles). A plain instance is the empty tile that
 * an unknown tile type maps to.
 */
public class CartProduct {
}
