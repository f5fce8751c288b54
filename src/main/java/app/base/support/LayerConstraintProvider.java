/*
 * Declares the operations for creating, looking up and removing layer constraints. A constraint
 * can join two elements (plain, at a given layer value, or bounded by a minimum and maximum
 * distance as a range or span) or belong to a single element. Implementations expose their state
 * as a memento object.
 */
package app.base.support;

/**
 * Creates, looks up and removes layer constraints between elements.
 */
public interface LayerConstraintProvider
{
    /**
     * Lookup key of the constraint memento.
     */
    public static final Object mementoKey = createMementoKey();
    
    /**
     * Builds the key from a fixed string literal, so any key made later is equal to mementoKey
     * under equals.
     */
    public static Object createMementoKey()
    {
        return "y.layout.hierarchic.incremental.LayerConstraintFactory.LAYER_CONSTRAINTS_MEMENTO_DPKEY";
    }

    public abstract Object getMemento();

    public abstract void reset();
    
    public abstract LayerConstraint createConstraint( Object src, Object tgt );
    
    public abstract LayerConstraint createConstraintAt( Object src, Object tgt, int l );

    public abstract LayerConstraint createRangeConstraint( Object src, Object tgt, int minDist, int maxDist );

    public abstract LayerConstraint removeConstraint( Object src, Object tgt );
    
    public abstract LayerConstraint removeConstraintAt( Object src, Object tgt, int l );
    
    public abstract LayerConstraint createSpanConstraint( Object src, Object tgt, int minDist, int maxDist );

    public abstract LayerConstraint getConstraint( Object src, Object tgt );

    public abstract LayerConstraint getConstraintFor( Object n );
    
    public abstract LayerConstraint createConstraintFor( Object n );
    
    public abstract void removeConstraintFor( Object n );
}
