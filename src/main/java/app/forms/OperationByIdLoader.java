/*
 * Maps an operation id from OperationDetailViewModel to LiveData from getOperationById, passing 0
 * for both 0 and null, so a null id is never unboxed.
 */
package app.forms;

import androidx.arch.core.util.Function;

public final class OperationByIdLoader implements Function {
    
    public final OperationDetailViewModel viewModel;
    
    public OperationByIdLoader(
        OperationDetailViewModel viewModel
    ) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object apply(Object o) {
        Long input = (Long) o;
        return ((input == null) || (input == 0))
            ? viewModel.operationRepository.getOperationById(0)
            : viewModel.operationRepository.getOperationById(input);
    }
    
}
