/*
 * Function0 whose invoke runs one of five login-screen actions picked by i. 0 fetches the
 * LoginRepository view model through the activity's store, 1 finishes the activity, 2 opens
 * registration, 3 calls LoginHelper.loginQq and any other value calls LoginHelper.loginPhone.
 * Branches 1 to 4 return Unit.
 */
package unnamed;

import com.telnovan.huangmei.ui.user.LoginActivity;

public final class LoginActionSupplier implements Function0 {

   /**
    * Selects the branch in invoke; it is fixed at construction.
    */
   public final int i;
   public final LoginActivity activity;

   public LoginActionSupplier(LoginActivity activity, int i) {
      this.i = i;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      LoginRepository loginRepository = null;
      Unit unit = Unit.INSTANCE;
      switch (this.i) {
         case 0 -> {
            boolean finishOnResume = LoginActivity.finishOnResume;
            CacheLogger factory = LoginRepository.logger;
            factory.getClass();
            ViewModelStore store = this.activity.getViewModelStore();
            ViewModelExtras extras = ComposeKt.extrasOf(this.activity);
            ViewModelProviderImpl provider = UrlBuilder.create(extras, store, factory, extras);
            ClassRef clazz = ClassRefs.of(LoginRepository.class);
            String qualifiedName = clazz.qualifiedName();
            if (qualifiedName != null) {
               // The key is the default-key prefix plus the qualified class name, so repeated
               // invocations on the same store ask for the same entry.
               loginRepository = (LoginRepository) provider.get(clazz,
                     "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            } else {
               // Classes without a qualified name cannot be keyed this way, so they are rejected
               // here.
               Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
            }
            return loginRepository;
         }
         case 1 -> {
            boolean finishOnResume = LoginActivity.finishOnResume;
            this.activity.finishThis(null);
            return unit;
         }
         case 2 -> {
            LoginActivity.openRegister(this.activity);
            return unit;
         }
         case 3 -> {
            boolean finishOnResume = LoginActivity.finishOnResume;
            LoginHelper.loginQq(this.activity);
            return unit;
         }
         default -> {
            boolean finishOnResume = LoginActivity.finishOnResume;
            LoginHelper.loginPhone(this.activity);
            return unit;
         }
      }
   }
}
