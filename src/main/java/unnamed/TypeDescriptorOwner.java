/*
 * Extends ResultHolder with one accessor that returns a TypeDescriptor.
 */
package unnamed;

public interface TypeDescriptorOwner extends ResultHolder {
    TypeDescriptor getTypeDescriptor();
}
