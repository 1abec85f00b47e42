XDL1 piece 1
