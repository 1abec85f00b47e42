<html><body><ul id="con_one_1">
<li><a href="tiku.php?mod=quest&channel=6&xd=2&cid=1">第一章 机械运动</a><ul>
<li><a href="tiku.php?mod=quest&channel=6&xd=2&cid=11">长度和时间的测量</a></li>
<li><a href="tiku.php?mod=quest&channel=6&xd=2&cid=12">运动的快慢</a></li>
</ul></li>
<li><a href="tiku.php?mod=quest&channel=6&xd=2&cid=2">第二章 声现象</a><ul>
<li><a href="tiku.php?mod=quest&channel=6&xd=2&cid=21">声音的产生与传播</a></li>
</ul></li>
</ul></body></html>
