// Stand-in for the KtMvp library's (mvp.ljb.kt) model contract: marks the classes a presenter creates as its model.
package mvp.ljb.kt.contract;

public interface IModelContract {
}
