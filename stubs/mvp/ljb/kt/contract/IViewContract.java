// Stand-in for the KtMvp library's (mvp.ljb.kt) view contract: marks the activities and fragments a presenter drives.
package mvp.ljb.kt.contract;

public interface IViewContract {
}
