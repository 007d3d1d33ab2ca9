/*
 * Shows one image resource, passed as the int extra "data", and lets the user save it to storage.
 * An id of 0 counts as missing: an error toast is shown and no download button is added. The
 * download button asks for both storage permissions. Only when all of them are granted is the
 * bitmap loaded through ImageDownloader and saved, with the returned text shown in a toast.
 */
package com.obvelix.cdr.cdr.activity

import android.widget.Toast
import com.obvelix.cdr.cdr.R
import com.obvelix.cdr.cdr.base.BaseActivity
import com.obvelix.cdr.cdr.util.ImageDownloader
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import kotlinx.android.synthetic.main.activity_material.*

class MaterialActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_material

    override fun initView() {
        topbar.setTitle("素材文件")
        topbar.addLeftBackImageButton().setOnClickListener { finish() }

        // 0 is the default when the extra is absent, so a caller that sends no id takes the error
        // branch.
        val data = intent.getIntExtra("data",0)
        if (data==0){
            Toast.makeText(this,"素材出错了！",Toast.LENGTH_LONG).show()
        }else{
            pv_image.setImageResource(data)

            // The button is added only when there is an image to save, and the click saves the
            // same id that is displayed.
            topbar.addRightImageButton(R.mipmap.ic_material_download,R.id.top_bar_right_image).setOnClickListener {
                saveImage(data)
            }
        }
    }

    private fun saveImage(id:Int){
        val permissions = XXPermissions.with(this)
        permissions.permission(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
        permissions.request(object:OnPermission{
                override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    Toast.makeText(this@MaterialActivity,"未授予相应权限，无法下载保存！",Toast.LENGTH_LONG).show()
                }

                // This can be called after only some permissions were granted; all is then false
                // and nothing is saved.
                override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                    if (all){
                        val bitmap = ImageDownloader.getBitmap(this@MaterialActivity,id)
                        // The file name is the resource id plus .jpg, so id 42 becomes "42.jpg".
                        // The value saveBitmap returns is appended to the success toast.
                        val info = ImageDownloader.saveBitmap(this@MaterialActivity,bitmap,"${id}.jpg")

                        Toast.makeText(this@MaterialActivity,"保存成功，$info",Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(this@MaterialActivity,"未授予相应权限，无法下载保存！",Toast.LENGTH_LONG).show()
                    }
                }
            })
    }
}
