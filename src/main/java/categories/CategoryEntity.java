/*
 * Read-only holder for one category from the categories call: type, id, name, url, last-modified
 * text, a proposition message and the top level of its subcategory tree. Each getter returns its
 * field as is, so any value may be null.
 */
package categories;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.PropositionMessageEntity;

import java.util.List;

/** Body of the "categories" call; any field may be absent. */
public class CategoryEntity {
    private String type;
    private String id;
    private String lastModified;
    private String name;
    private String url;
    private PropositionMessageEntity propositionMessage;
    private List<SubcategoryEntity> subcategories;

    public String getType() { return type; }

    public String getId() { return id; }

    public String getLastModified() { return lastModified; }

    public String getName() { return name; }

    public String getUrl() { return url; }

    public PropositionMessageEntity getPropositionMessage() { return propositionMessage; }

    public List<SubcategoryEntity> getSubcategories() { return subcategories; }
}
