package categories;

import java.util.List;

/** One node of the category tree as the catalog service returns it; any field may be absent. */
public class SubcategoryEntity {
    private String id;
    private String name;
    private List<SubcategoryEntity> subcategories;

    public String getId() { return id; }

    public String getName() { return name; }

    public List<SubcategoryEntity> getSubcategories() { return subcategories; }
}
