/*
 * Collects elements with add and then hands the builder's own contents array and size to
 * ImmutableList.asImmutableList.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class ImmutableListBuilder extends ArrayBasedBuilder {
    @Override
    public final ImmutableBuilderApi add(Object obj) {
        append(obj);
        return this;
    }

    @Override
    public final ImmutableList build() {
        // The returned list reads this builder's array, so forceCopy is raised before handing it
        // over.
        forceCopy = true;
        return ImmutableList.asImmutableList(contents, size);
    }

    public ImmutableListBuilder(int i) {
        super(i);
    }
}
