package util;

import org.eclipse.jdt.core.dom.StructuralPropertyDescriptor;

/**
 * One step from a parent down to a child: the parent's property that holds the child and, for a
 * list property, the child's index (else -1).
 */
public class TrackLoc
{
    StructuralPropertyDescriptor property;
    int index;

    public TrackLoc(StructuralPropertyDescriptor property, int index)
    {
        this.property = property;
        this.index = index;
    }

    @Override
    public String toString()
    {
        // E.g. "statements[2]" for a list step, "expression[-1]" for a single child.
        return property.getId() + "[" + index + "]";
    }
}
