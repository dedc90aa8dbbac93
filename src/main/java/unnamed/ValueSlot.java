/*
 * Mutable holder for one SlotTarget reference, which starts null.
 */
package unnamed;

public final class ValueSlot {
    public SlotTarget target;
}
