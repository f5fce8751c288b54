/*
 * A layer constraint that a LayerConstraintProvider creates, looks up and removes.
 */
package app.base.support;

public interface LayerConstraint
{
}
