package gxj.zlin.base;

/** 替身：基础库 gxj.zlin.base 的 RootActivity（searchapp 的 SectActivity 继承它；原库拿不到） */
public class RootActivity extends android.support.v4.app.FragmentActivity {
}
