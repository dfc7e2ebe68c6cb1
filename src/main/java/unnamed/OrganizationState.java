/*
 * Holds an immutable snapshot of an organization view: the organization, which may be null, a
 * loading flag and a not-found flag. In copy, each set bit in flags keeps that field from state
 * instead of taking the argument: bit 1 keeps organization, bit 2 keeps isLoading, and bit 4 keeps
 * notFound. For example flags 6 takes the new organization and keeps both flags.
 */
package unnamed;

import com.telnovan.huangmei.data.model.Organization;

public final class OrganizationState {
   public final Organization organization;
   public final boolean isLoading;
   public final boolean notFound;

   public OrganizationState(Organization organization, boolean isLoading, boolean notFound) {
      this.organization = organization;
      this.isLoading = isLoading;
      this.notFound = notFound;
   }

   public static OrganizationState copy(OrganizationState state, Organization organization, boolean isLoading, boolean notFound, int flags) {
      Organization organization1 = (flags & 1) != 0 ? state.organization : organization;
      boolean isLoading1 = (flags & 2) != 0 ? state.isLoading : isLoading;
      boolean notFound1 = (flags & 4) != 0 ? state.notFound : notFound;
      return new OrganizationState(organization1, isLoading1, notFound1);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OrganizationState)) {
         return false;
      }
      OrganizationState state = (OrganizationState) other;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.organization, state.organization)) {
         return false;
      }
      if (this.isLoading != state.isLoading) {
         return false;
      }
      if (this.notFound != state.notFound) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Organization organization = this.organization;
      // Uses the same three fields as equals, and a null organization hashes to 0, so equal states
      // hash alike.
      int result = (((organization == null ? 0 : organization.hashCode()) * 31) + Boolean.hashCode(this.isLoading)) * 31;
      return result + Boolean.hashCode(this.notFound);
   }

   @Override
   public final String toString() {
      // The label reads UiState, not the class name.
      return new StringBuilder("UiState(organization=").append(this.organization).append(", isLoading=").append(this.isLoading)
              .append(", notFound=").append(this.notFound).append(")").toString();
   }
}
