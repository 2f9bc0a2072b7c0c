/*
 * Adapts the profile field's action event to openGetCode on the SelectPremiumPackageFragment given
 * at construction, which opens the get-code page.
 */
package unnamed;

final class GetCodeActionCallback implements ProfileFieldViewModel.ActionListener {

    private final SelectPremiumPackageFragment fragment;

    GetCodeActionCallback(SelectPremiumPackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.openGetCode();
    }
}
